/*
 * Plain data bean for a user's delivery address: address id, owner user id, receiver name, phone
 * and address text.
 */
package com.evdevik.warden.common.facade.model.challenge;

import lombok.Data;

@Data
public class DoctorChallengeAddressModel {
    private String addressId;
    private String userId;
    private String receiverName;
    private String receiverPhone;
    private String address;
}
