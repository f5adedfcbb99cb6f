/*
 * Generic serializable page wrapper holding current, size, a Long total and that page's records
 * list; Lombok adds accessors and both constructors.
 */
package com.evdevik.warden.common.facade.model;

import java.io.Serializable;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class Paginate<T> implements Serializable {
    private Integer current;
    private Integer size;
    private Long total;
    private List<T> records;
}
