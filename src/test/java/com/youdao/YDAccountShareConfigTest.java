package com.youdao;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The account and share settings a Builder makes.
 */
public class YDAccountShareConfigTest {

    @Test
    public void createGivesTheBuildersSettings() {
        YDAccountShareConfig config = new YDAccountShareConfig.Builder()
                .setAccountServer("https://acc.example/").create();

        assertEquals("https://acc.example/", config.getAccountServer());
    }
}
