package com.quaderix.zjyxC;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.StubServer;

/**
 * Starts the backend replacement once, before any Application is made, and points the app at it through the
 * zjyxC.baseUrl setting; the server's classes are shared with the tests in the sandbox.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        synchronized (AppTestRunner.class) {
            // As on a device: Retrofit then hands its callbacks to the main looper.
            System.setProperty("java.vm.name", "Dalvik");
            if (System.getProperty("zjyxC.baseUrl") == null) {
                try {
                    System.setProperty("zjyxC.baseUrl", StubServer.start(0));
                } catch (Exception e) {
                    throw new InitializationError(e);
                }
            }
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("stubserver").build();
    }
}
