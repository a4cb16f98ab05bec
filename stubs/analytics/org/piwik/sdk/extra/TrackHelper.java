/*
 * Stand-in for the Piwik SDK's TrackHelper (analytics, not served by any registry).
 * The builder chain track().event(category, action).name(name).with(tracker) records nothing.
 */
package org.piwik.sdk.extra;

import org.piwik.sdk.Tracker;

public class TrackHelper {

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder();
    }

    public static class EventBuilder {

        public EventBuilder name(String name) {
            return this;
        }

        public void with(Tracker tracker) {
        }
    }
}
