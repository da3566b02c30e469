/*
 * Acquires two frames from the first device found with digital output raised, then checks their
 * sequence numbers, digital input and analog channel values.
 */
package plux.newdriver.bioplux;

import java.util.Vector;

public class DeviceTest
{
	public void testAcquisition() throws BPException
	{
		Vector found = new Vector();
		Device.FindDevices(found);
		// An empty result from FindDevices makes this get(0) throw, so the test needs at least one
		// device.
		Device d = new Device((String) found.get(0));
		assert d.GetDescription().length() > 0;
		d.BeginAcq(2, 1000, 12);
		d.SetDOut(true);
		Device.Frame[] f = { new Device.Frame(), new Device.Frame() };
		d.GetFrames(2, f);
		d.EndAcq();
		assert f[0].seq == 0 && f[1].seq == 1 && f[1].dig_in;
		assert f[1].an_in[1] != f[0].an_in[1] && f[1].an_in[2] == 0;
		d.Close();
		d.finalize();
	}
}
