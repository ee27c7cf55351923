package app.http;

/**
 * The envelope of every API reply: {"code": 200, "message": "...", "data": ...}.
 * code 200 means success. Subclasses fix what data holds through their generic superclass, which
 * is how Gson learns the payload type when a subclass's Class is parsed.
 */
public class ApiResponse<T> {

    /** 200 = success; any other value is a failure whose text is in message. */
    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
