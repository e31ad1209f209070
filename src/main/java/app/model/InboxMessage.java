package app.model;

/**
 * One message of the citizen's inbox, as the inbox list gets it: id, creation date
 * ("yyyy-MM-dd hh:mm:ss"), text, the sending officer's title, and unread, the count that the
 * server sends as is_message_read_count (0 until the message is opened).
 */
public class InboxMessage {

    private String id;
    private String createdAt;
    private String message;
    private String officerTitle;
    private String unread;

    public InboxMessage(String id, String createdAt, String message, String officerTitle, String unread) {
        this.id = id;
        this.createdAt = createdAt;
        this.message = message;
        this.officerTitle = officerTitle;
        this.unread = unread;
    }

    public String getId() {
        return id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getMessage() {
        return message;
    }

    public String getOfficerTitle() {
        return officerTitle;
    }

    public String getUnread() {
        return unread;
    }
}
