/*
 * Static helpers for ids, timestamps and JSON; both JSON helpers share one ObjectMapper that omits
 * null fields when writing.
 */
package com.evdevik.warden.util;

import com.evdevik.warden.common.facade.constant.WardenConstants;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public final class WardenUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);

    private WardenUtils() {
    }

    public static String newId() {
        // A random UUID with its four hyphens removed, giving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String now() {
        // SimpleDateFormat is not thread-safe, so a new one per call avoids sharing it across
        // requests.
        return new SimpleDateFormat(WardenConstants.DEFAULT_DATE_FORMAT).format(new Date());
    }

    public static String toJson(Object value) {
        try {
            // A null value returns null; a serialization failure is rethrown unchecked as
            // IllegalArgumentException.
            return value == null ? null : MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static <T> T fromJson(String json, TypeReference<T> type) {
        try {
            // Null input returns null; malformed JSON is rethrown unchecked as
            // IllegalArgumentException.
            return json == null ? null : MAPPER.readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
