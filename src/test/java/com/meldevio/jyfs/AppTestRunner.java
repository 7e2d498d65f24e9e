package com.meldevio.jyfs;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import apiserver.ApiServer;

/**
 * The host: Robolectric, with the API stand-in started once per JVM on a free local port outside the
 * sandboxes (so tests and app share one server) and named to the app through "jyfs.http_root".
 */
public class AppTestRunner extends RobolectricTestRunner {
    /**
     * Port 0 lets the system choose a free port; the static field starts the server once per JVM,
     * before any test class runs.
     */
    static final ApiServer SERVER = ApiServer.start(0);

    static {
        System.setProperty("jyfs.http_root", "http://localhost:" + SERVER.getPort() + "/");
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Without doNotAcquirePackage each sandbox would load its own apiserver classes, and the
        // server the app calls would not be the one whose grants the tests make.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("apiserver").build();
    }
}
