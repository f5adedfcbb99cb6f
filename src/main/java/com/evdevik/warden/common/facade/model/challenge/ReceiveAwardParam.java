/*
 * Request bean naming a record, the user and the address id to use.
 */
package com.evdevik.warden.common.facade.model.challenge;

import lombok.Data;

@Data
public class ReceiveAwardParam {
    private String recordId;
    private String userId;
    private String addressId;
}
