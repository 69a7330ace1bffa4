/*
 * Declares one method that takes a SplashActivity so its dependencies can be filled in.
 */
package com.example.leki;

public interface SplashActivity_GeneratedInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
