/*
 * Checked exception that carries a numeric code alongside its message, declared by every native
 * method of the device class.
 */
package plux.newdriver.bioplux;

public class BPException extends Exception
{
	public int code;
	
	public BPException(int code, String msg)
	{
		super(msg);
		this.code = code;
	}
}
