/*
 * Holds one task entry as plain fields with getters and setters and no logic between them: an id,
 * a title, a progress string, a long reward, an int task type and a flag for whether the reward
 * can be taken.
 */
package com.albetix.phone.bean;

public class LiveTaskBean {
    private String id;
    private String title;
    private String process;
    /**
     * Defaults to false until set, so a new bean reports the reward as not available.
     */
    private boolean can_get;

    public String getId() {
        return id;
    }

    public String getProcess() {
        return process;
    }

    public long getReward() {
        return reward;
    }

    public int getTask_type() {
        return task_type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCan_get() {
        return can_get;
    }

    public void setCan_get(boolean can_get) {
        this.can_get = can_get;
    }

    /**
     * Declared below the accessors that read it; where a field sits in a class has no effect on
     * them.
     */
    private long reward;
    private int task_type;

    public void setId(String id) {
        this.id = id;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setReward(long reward) {
        this.reward = reward;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
