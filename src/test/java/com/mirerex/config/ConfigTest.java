/*
 * Checks that setting one key of Config keeps earlier keys and that an absent key reads as null,
 * using the real conf/Config.properties.
 */
package com.mirerex.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;

public class ConfigTest {

    private Path file = Paths.get("conf/Config.properties");
    private byte[] shipped;

    /**
     * JUnit builds a new instance for each test, so each test's restore writes back the bytes read
     * just before that test ran.
     */
    public ConfigTest() throws Exception {
        shipped = Files.readAllBytes(file);
    }

    @After
    public void restore() throws Exception {
        Files.write(file, shipped);
    }

    @Test
    public void setKeepsTheOtherFields() {
        Config.set("test.a", "1");
        Config.set("test.b", "2");
        assertEquals("1", Config.get("test.a"));
        assertEquals("2", Config.get("test.b"));
        assertNull(Config.get("test.absent"));
    }

}
