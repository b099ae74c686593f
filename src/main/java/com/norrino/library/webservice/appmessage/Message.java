/*
 * Holds one app message from the service, with every field marked @Expose for Gson. equals and
 * hashCode compare all five fields, but compareTo looks only at id. So two messages with the same
 * id and different text compare as zero yet are not equal. AppMessageList sorts its list with this
 * natural order.
 */
package com.norrino.library.webservice.appmessage;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.newrelic.agent.android.instrumentation.Instrumented;

/*
 * The service response DTO
 */
@Instrumented
public class Message implements AppMessage, Comparable<Message>{
    @Expose
    private int id;
    @Expose
    private int typeId;
    @Expose
    private String messageText;
    @Expose
    private String messageTitle;
    @Expose
    private int fetchedForAppVersion;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Message)) return false;

        Message message = (Message) o;

        if (id != message.id) return false;
        if (typeId != message.typeId) return false;
        // Null-safe comparison: two null texts count as equal, while null against non-null does
        // not.
        if (messageText != null ? !messageText.equals(message.messageText) : message.messageText != null)
            return false;
        if (messageTitle != null ? !messageTitle.equals(message.messageTitle) : message.messageTitle != null)
            return false;
        return fetchedForAppVersion == message.fetchedForAppVersion;
    }

    @Override
    public int getFetchedAppVersion() {
        return fetchedForAppVersion;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getMessageText() {
        return messageText;
    }

    @Override
    public String getMessageTitle() {
        return messageTitle;
    }

    @Override
    public int getTypeId() {
        return typeId;
    }

    @Override
    public int hashCode() {
        // Combines the same fields equals checks, so equal messages get equal hashes; for example
        // id 1, typeId 100, null strings and version 0 give 1, then 131, 4061, 125891, and finally
        // 3902621.
        int result = id;
        result = 31 * result + typeId;
        result = 31 * result + (messageText != null ? messageText.hashCode() : 0);
        result = 31 * result + (messageTitle != null ? messageTitle.hashCode() : 0);
        result = 31 * result + fetchedForAppVersion;
        return result;
    }

    /**
     * Settable after parsing so a caller can record the app version that fetched the message;
     * changing it also changes equals and hashCode.
     */
    @Override
    public void setFetchedAppVersion(int fetchedForAppVersion) {
        this.fetchedForAppVersion = fetchedForAppVersion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageText(String message) {
        this.messageText = message;
    }

    public void setMessageTitle(String title) {
        this.messageTitle = title;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public String toString() {
        return "Message{" +
                "id=" + id +
                ", typeId=" + typeId +
                ", messageText='" + messageText + '\'' +
                ", messageTitle='" + messageTitle + '\'' +
                ", fetchedForAppVersion='" + fetchedForAppVersion + '\'' +
                '}';
    }

    @Override
    public int compareTo(@NonNull Message app) {
        // Subtracts ids for the sign: id 3 against id 7 gives -4, so 3 sorts first.
        return this.id - app.id;
    }
}
