package devonframe.exception;

/**
 * 가져온 devonframe.exception.DevonException 의 대체 클래스 (stand-in)
 */
public class DevonException extends RuntimeException {

	public DevonException(String message, Throwable cause) {
		super(message, cause);
	}
}
