package com.evdevik.common.message;

import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the message platform (an outside service that sends messages by scene id):
 * it logs one line per message it is asked to send instead of delivering it.
 */
@Component
public class MessagePlatformClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(MessagePlatformClient.class);

    public void send(String sceneId, String receiver, Map<String, String> parameters) {
        LOGGER.info("message sent: sceneId={}, receiver={}, parameters={}", sceneId, receiver, parameters);
    }
}
