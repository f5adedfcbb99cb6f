/*
 * Base for the endpoint tests, where each request runs through MockMvc and the answer is parsed
 * into a JsonNode so tests read code and data by JSON pointer. DB_CLOSE_DELAY=-1 keeps the H2
 * database for the life of the JVM, so rows written by one test stay visible to later ones in the
 * same context.
 */
package com.evdevik.warden;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.nio.charset.StandardCharsets;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/** Runs requests through the facade paths against an in-memory H2 and reads the BaseResult. */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:warden;DB_CLOSE_DELAY=-1")
@AutoConfigureMockMvc
public abstract class WardenTestSupport {

    /**
     * A plain ObjectMapper, used only to build request bodies and parse answers.
     */
    protected final ObjectMapper mapper = new ObjectMapper();

    @Autowired
    protected MockMvc mvc;

    protected JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
        // The HTTP status is never checked, so failures show only through the parsed code.
        // Decoding as UTF-8 keeps Chinese names such as "李四" intact for comparison.
        return mapper.readTree(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    protected JsonNode postJson(String path, Object body) throws Exception {
        // A String body is sent as given, and anything else, e.g. a Map.of(...), is serialised to
        // JSON first.
        String json = body instanceof String text ? text : mapper.writeValueAsString(body);
        return call(MockMvcRequestBuilders.post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }
}
