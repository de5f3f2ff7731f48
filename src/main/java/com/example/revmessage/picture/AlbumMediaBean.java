package com.example.revmessage.picture;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * One day of the album: its title ("Today", "Yesterday" or the date) and the media saved that day.
 */
public class AlbumMediaBean {
    private String title;
    private List<LocalMedia> localMediaList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LocalMedia> getLocalMediaList() {
        return localMediaList;
    }

    public void setLocalMediaList(List<LocalMedia> localMediaList) {
        this.localMediaList = localMediaList;
    }
}
