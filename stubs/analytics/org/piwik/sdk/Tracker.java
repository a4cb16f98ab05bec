/*
 * Stand-in for the Piwik SDK's Tracker (analytics, not served by any registry).
 * It sends nothing; it only keeps the user id it is given.
 */
package org.piwik.sdk;

public class Tracker {
    private String userId;

    public Tracker setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
