package com.example.servicedata.manager.http.bean;

/**
 * Operation-log rows as the record lists show them.
 */
public class OperationRecords {

    /**
     * One row: when it happened (milliseconds), the text and the icon to show. The flag and the
     * four strings after the icon are the details of a video record; plain records pass false
     * and empty strings.
     */
    public static class OperationRecord {
        private long operationTime;
        private String message;
        private int drawablePic;
        private boolean video;
        private String fileDate;
        private String fileName;
        private String pictureUrl;
        private String videoUrl;
        private int type;
        private String id;

        public OperationRecord(long operationTime, String message, int drawablePic, boolean video,
                               String fileDate, String fileName, String pictureUrl, String videoUrl) {
            this.operationTime = operationTime;
            this.message = message;
            this.drawablePic = drawablePic;
            this.video = video;
            this.fileDate = fileDate;
            this.fileName = fileName;
            this.pictureUrl = pictureUrl;
            this.videoUrl = videoUrl;
        }

        public long getOperationTime() {
            return operationTime;
        }

        public String getMessage() {
            return message;
        }

        public int getDrawablePic() {
            return drawablePic;
        }

        public boolean isVideo() {
            return video;
        }

        public String getFileDate() {
            return fileDate;
        }

        public String getFileName() {
            return fileName;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The server's id of a video record (what del-video-operations takes); null for others.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
