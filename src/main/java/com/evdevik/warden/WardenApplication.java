/*
 * Boots the Spring application, scanning components under com.evdevik so the controllers and
 * exception handler below are registered.
 */
package com.evdevik.warden;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "com.evdevik")
public class WardenApplication {

    public static void main(String[] args) {
        SpringApplication.run(WardenApplication.class, args);
    }
}
