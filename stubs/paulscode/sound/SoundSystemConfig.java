// Stand-in for paulscode's SoundSystem (jar/SoundSystem.jar): with no sound decoded, a codec is taken and not used.
package paulscode.sound;

public class SoundSystemConfig
{
	/**
	 * This is ignored here; paulscode's setCodec registers the codec for that extension.
	 */
	public static void setCodec( String extension, Class<?> codec ){}
}
