/*
 * Plain holder for one background music track. It has no logic beyond its getters and setters.
 */
package com.albetix.phone.music;

/**
 * A background music track: id, name, artist, and its download progress (0-100).
 */
public class LiveMusicBean {

    private String id;
    private String name;
    private String artist;
    /**
     * Stored exactly as given: setProgress does not clamp the value to the 0-100 range.
     */
    private int progress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
