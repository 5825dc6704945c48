// Stand-in for paulscode's IBXM codec (jar/CodecIBXM.jar): named to the SoundSystem, which decodes nothing.
package paulscode.sound.codecs;

public class CodecIBXM
{
}
