/*
 * Checks that a first start with no saved login goes from the welcome screen to login and finishes
 * the welcome screen.
 */
package com.renrelia.smartcommunity.mobile;

import com.renrelia.smartcommunity.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartWithoutSavedLoginOpensLogin() {
        SceneQidongActivity welcome = start(SceneQidongActivity.class);
        follow(LoginActivity.class, "login screen");
        assertTrue(welcome.isFinishing());
    }
}
