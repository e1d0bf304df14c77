/*
 * Holds one channel's fields behind plain getters and setters with no checks, so any value, null
 * included, is stored as given.
 */
package com.example.item;

public class ItemChannel {
    /**
     * Each field is private and is read and written only through its matching getter and setter.
     */
    private String ChannelName;
    private String ChannelUrl;
    private String Image;
    private String ChannelType;
    private String Description;
    /**
     * Stays 0 until setId is called, and the home screen fills it from the "id" key.
     */
    private int id;
    private boolean isTv;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChannelUrl() {
        return ChannelUrl;
    }

    public void setChannelUrl(String url) {
        this.ChannelUrl = url;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelname) {
        this.ChannelName = channelname;
    }

    public String getChannelType() {
        return ChannelType;
    }

    public void setChannelType(String channel_type) {
        this.ChannelType = channel_type;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String desc) {
        this.Description = desc;
    }

}
