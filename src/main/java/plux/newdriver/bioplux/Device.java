/*
 * Wraps a native device through JNI. The static block loads the library, the constructor keeps the
 * handle returned by Dev_Create, and the instance methods act on that handle. Each Frame holds one
 * sample: a sequence byte, a digital input flag and eight analog values.
 */
package plux.newdriver.bioplux;

import java.util.Vector;

public class Device
{	
	static
	{
		try
		{
			System.loadLibrary("Lib_java");
		}
		catch (UnsatisfiedLinkError e)
		{
			System.err.println("Native code library failed to load." + e);
			// Ends the process, since none of the native methods can run without the library.
			System.exit(1);
		}
	}

	// Handle to the native device object
	private long CPtr;
	
	public static native void FindDevices(Vector devices) throws BPException;
	
	public Device(String port) throws BPException
	{
		CPtr = Dev_Create(port);
	}
	
	public native String GetDescription() throws BPException;
	
	public native void BeginAcq() throws BPException;
	public native void BeginAcq(int channels, int sampling_rate, int resolution) throws BPException;
	public native void GetFrames(int num_frames, Frame[] frames) throws BPException;
	public native void SetDOut(boolean out1) throws BPException;
	public native void EndAcq() throws BPException;
	
	public native void Close() throws BPException;
	@Override
	protected void finalize() throws BPException
	{
		// Close is called only when the handle is nonzero.
		if (CPtr != 0)
			Close();
	}

	private static native long Dev_Create(String port) throws BPException;
	
	public static class Frame
	{
		public byte seq;
		public boolean dig_in;
		public short[] an_in = new short[8];
	}
}
