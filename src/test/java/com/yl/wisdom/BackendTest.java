package com.yl.wisdom;

import com.google.gson.JsonObject;
import com.yl.wisdom.server.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.util.ArrayList;

/** A test class's backend stand-in: started (JUnit runs this before the class's own @BeforeClass) and stopped after its tests. */
public abstract class BackendTest {
    protected static Backend backend;
    /** The stand-in's tables as they were seeded, before any test changed them. */
    protected static JsonObject seed;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once per test class. Tests in the class share its data unless they call
        // reseed().
        backend = Screens.backend();
        // Copied deeply, so changes made by tests never reach the seed.
        seed = backend.data.deepCopy();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Puts the stand-in's tables back to the seed data, for tests that each start from it. */
    protected static void reseed() {
        // The key set is copied first, because removing from the live key set while walking it
        // fails.
        for (String table : new ArrayList<>(backend.data.keySet())) {
            backend.data.remove(table);
        }
        for (String table : seed.keySet()) {
            // Copied deeply again, so reseed() can be run any number of times from the same seed.
            backend.data.add(table, seed.get(table).deepCopy());
        }
    }
}
