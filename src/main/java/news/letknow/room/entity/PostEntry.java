/*
 * Caches either a blog or a post as JSON text with an expiry time, kind telling which: 1 for a
 * blog, 2 for a post. Setters serialize the DTO through a shared Gson set up with Joda date
 * adapters and push the expiry five minutes ahead. Getters check the kind and parse the JSON back.
 * Reading or writing the wrong kind throws IllegalStateException.
 */
package news.letknow.room.entity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.swagger.model.BlogDto;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class PostEntry {
    /**
     * Shared by all entries; java.util.Date fields use the given pattern, while Joda DateTime and
     * LocalDate go through the nested adapters.
     */
    private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").registerTypeAdapter(DateTime.class, new DateTimeAdapter()).registerTypeAdapter(LocalDate.class, new LocalDateAdapter()).create();
    // Stored content expires five minutes after it is written.
    private static final long CACHE_TTL_MILLIS = TimeUnit.MINUTES.toMillis(5);
    private String content;
    /**
     * Epoch milliseconds; stays 0 until content is stored, so an entry built with the kind-and-id
     * constructor counts as expired at once.
     */
    private long expiresAt;
    private final int kind;
    private final long itemId;

    /**
     * Kind 1 with the blog id; storing the blog also sets the expiry.
     */
    public PostEntry(BlogDto dto) {
        this(1, dto.getId().longValue());
        setBlog(dto);
    }

    private void refreshExpiry() {
        setExpiresAt(System.currentTimeMillis() + CACHE_TTL_MILLIS);
    }

    public void setContent(String str) {
        this.content = str;
    }

    public long getItemId() {
        return this.itemId;
    }

    public long getExpiresAt() {
        return this.expiresAt;
    }

    public ExtendedPostDto getPost() {
        return readValue(2, ExtendedPostDto.class);
    }

    public String getContent() {
        return this.content;
    }

    public int getKind() {
        return this.kind;
    }

    public boolean isBlog() {
        return getKind() == 1;
    }

    public boolean isPost() {
        return getKind() == 2;
    }

    /**
     * Expired at or after expiresAt: content written at 1,000,000 ms expires at 1,300,000 ms, and
     * isExpired is true from that exact millisecond.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() >= getExpiresAt();
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public PostEntry(ExtendedPostDto dto) {
        this(2, dto.getId().longValue());
        setPost(dto);
    }

    public void setBlog(BlogDto dto) {
        storeValue(1, dto);
    }

    public void setPost(ExtendedPostDto dto) {
        storeValue(2, dto);
    }

    /**
     * Leaves content null and expiresAt 0 until a setter runs.
     */
    public PostEntry(int kind, long itemId) {
        this.kind = kind;
        this.itemId = itemId;
    }

    public BlogDto getBlog() {
        return readValue(1, BlogDto.class);
    }

    /**
     * Checks kind before writing, so a failed check leaves content and expiry unchanged.
     */
    private void storeValue(int expectedKind, Object obj) {
        checkKind(expectedKind);
        setContent(gson.toJson(obj));
        refreshExpiry();
    }

    /**
     * Parses whatever content holds; null content gives null from Gson.
     */
    private <T> T readValue(int expectedKind, Class<T> cls) {
        checkKind(expectedKind);
        return gson.fromJson(getContent(), cls);
    }

    private void checkKind(int expectedKind) {
        if (getKind() != expectedKind) {
            throw new IllegalStateException();
        }
    }

    /**
     * Writes and reads LocalDate as ISO yyyy-MM-dd strings, mapping JSON null to null both ways.
     */
    private static class LocalDateAdapter extends TypeAdapter<LocalDate> {
        private final DateTimeFormatter formatter;

        private LocalDateAdapter() {
            this.formatter = ISODateTimeFormat.date();
        }

        @Override
        public void write(JsonWriter writer, LocalDate localDate) throws IOException {
            if (localDate == null) {
                writer.nullValue();
            } else {
                writer.value(this.formatter.print(localDate));
            }
        }

        @Override
        public LocalDate read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            return this.formatter.parseLocalDate(reader.nextString());
        }
    }

    private static class DateTimeAdapter extends TypeAdapter<DateTime> {
        private final DateTimeFormatter parser;
        private final DateTimeFormatter printer;

        private DateTimeAdapter() {
            // Reading accepts a date with optional time, while writing prints the full ISO
            // date-time with milliseconds and offset, so a value read from a date-only string is
            // written back with a time part.
            this.parser = ISODateTimeFormat.dateOptionalTimeParser();
            this.printer = ISODateTimeFormat.dateTime();
        }

        @Override
        public void write(JsonWriter writer, DateTime dateTime) throws IOException {
            if (dateTime == null) {
                writer.nullValue();
            } else {
                writer.value(this.printer.print(dateTime));
            }
        }

        @Override
        public DateTime read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            return this.parser.parseDateTime(reader.nextString());
        }
    }
}
