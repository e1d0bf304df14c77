/*
 * Extending AppTest also inherits its @Test methods, so running this class runs them too. The
 * class reuses home() and names(), and the inherited tearDown stops the server afterward.
 */
package com.mivitec.tv;

import org.junit.Test;

/** The start (README, run by name): the home screen, from Splash, on stubs/'s sample data. */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        home(SAMPLE);
        System.out.println("Categories: " + names(R.id.rv_category));
        System.out.println("Featured channels: " + names(R.id.rv_featured));
    }
}
