package com.norvivik.deerloan.utils;

/**
 * Event posted on EventBus between screens: an action name, a position or id, and a description.
 */
public class EventUtils {
    /**
     * There are no setters, so an event keeps what it was built with. ClearEditText builds it with
     * empty position and description.
     */
    private String action;
    private String position;
    private String description;

    public EventUtils(String action, String position, String description) {
        this.action = action;
        this.position = position;
        this.description = description;
    }

    public String getAction() {
        return action;
    }

    public String getPosition() {
        return position;
    }

    public String getDescription() {
        return description;
    }
}
