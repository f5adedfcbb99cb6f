/*
 * Serializable holder of org and person doctor QR code lists, with accessors generated by Lombok.
 */
package com.evdevik.warden.common.facade.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import lombok.Data;

@Data
public class DoctorQrcodeModel implements Serializable {
    /**
     * Defaults are immutable empty lists, so replace them through setters rather than adding to
     * them.
     */
    private List<DoctorQrcodeInfo> orgList = Collections.emptyList();
    private List<DoctorQrcodeInfo> personList = Collections.emptyList();
}
