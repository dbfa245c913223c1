package app.lifecycle;

public interface ActivityResultMapper extends BaseResultMapper {
    /**
     * Returns a mapper selected by the given activity result code.
     */
    ActivityResultMapper forCode(int resultCode);
}
