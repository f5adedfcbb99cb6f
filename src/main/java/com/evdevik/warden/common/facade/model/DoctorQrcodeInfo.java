/*
 * Serializable bean with no fields; Lombok @Data generates its equals, hashCode and toString.
 */
package com.evdevik.warden.common.facade.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class DoctorQrcodeInfo implements Serializable {
}
