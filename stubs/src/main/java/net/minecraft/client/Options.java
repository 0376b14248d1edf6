// Stand-in.
package net.minecraft.client;

public class Options {
	private CameraType cameraType = CameraType.FIRST_PERSON;
	/**
	 * Minecraft holds fov as an OptionInstance.
	 */
	public double fov = 70.0D;
	public CameraType getCameraType() { return cameraType; }
	public void setCameraType(CameraType cameraType) { this.cameraType = cameraType; }
}
