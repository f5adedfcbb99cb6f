package com.evdevik.common.user;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the user centre (an outside service): reads doctors' names by user id from
 * user-center-doctors.properties beside it in stubs/.
 */
@Component
public class UserCenterClient {

    private final Properties doctorNames = new Properties();

    public UserCenterClient() {
        try (Reader reader = new InputStreamReader(getClass().getResourceAsStream("/user-center-doctors.properties"), StandardCharsets.UTF_8)) {
            doctorNames.load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getDoctorName(String userId) {
        return userId == null ? null : doctorNames.getProperty(userId);
    }
}
