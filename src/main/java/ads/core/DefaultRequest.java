package ads.core;

public final class DefaultRequest extends ParserError {

    public DefaultRequest() {
        super();
    }

    public DefaultRequest(ResponseData t) {
        super(t);
    }
}
