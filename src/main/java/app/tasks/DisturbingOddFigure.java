/*
 * Talks to the nearest NPC named by strings[0]. When a dialog menu is open it picks the strings[1]
 * option; otherwise it resets the shared task context and interacts using strings[2]. The static
 * block fills the constant and string tables before NO_VALUE is set.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Disturbing Odd Figure")
public class DisturbingOddFigure extends ActionTask
{
	/**
	 * Assigned -1 after the tables are built. Every product it appears in is also multiplied by 0,
	 * so its value never changes a result.
	 */
	private static final int NO_VALUE;

	@Inject
	private TaskContext context;

	public boolean run()
	{
		NPC figure = NPCs.getNearest(strings[0]);

		if (figure == null)
		{
			// Both sides are 0, so this != gives false when no matching NPC is near. The ==
			// returns below give true.
			return (0 * 0 * 0 != NO_VALUE * NO_VALUE * NO_VALUE * NO_VALUE * NO_VALUE * 0);
		}

		if (Dialog.isViewingOptions())
		{
			Dialog.chooseOption(strings[1]);
			return (0 * 0 * 0 == NO_VALUE * NO_VALUE * NO_VALUE * NO_VALUE * NO_VALUE * 0);
		}

		// Reset runs only on the interaction path, not on calls that just choose a dialog option.
		context.reset();
		figure.interact(strings[2]);

		return (0 * 0 * 0 == NO_VALUE * NO_VALUE * NO_VALUE * NO_VALUE * NO_VALUE * 0);
	}
	
	static {
		DisturbingOddFigure.initConstants();
		DisturbingOddFigure.initStrings();
		NO_VALUE = -1;
	}
	
	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[1];
		char[] cs = encoded.toCharArray();
		int length = cs.length;
		int index = constants[1];
		while (DisturbingOddFigure.isLess(index, length)) {
			char encodedChar = cs[index];
			result.append((char)(encodedChar ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			++index;
			"".length();
			if (null != null) {
				return null;
			}
		}
		return String.valueOf(result);
	}
	
	private static boolean isLess(int left, int right) {
		return left < right;
	}
	
	private static void initConstants() {
		constants = new int[6];
		constants[0] = " ".length();
		// Evaluates to 0: 0x3B is ANDed with 181 ^ 142 ^ -1, which is ~0x3B.
		constants[1] = (0x9B ^ 0xBA ^ (0xB3 ^ 0xA9)) & (157 + 39 - 164 + 149 ^ 30 + 74 - 9 + 47 ^ -" ".length());
		constants[2] = "  ".length();
		constants[3] = -" ".length();
		constants[4] = "   ".length();
		constants[5] = 0x72 ^ 0x7A;
	}
	
	private static void initStrings() {
		// Three slots at indices 0, 1 and 2. Slot 0 comes from decryptDes, and the other two come
		// from xorDecode.
		strings = new String[constants[4]];
		strings[constants[1]] = DisturbingOddFigure.decryptDes("", "");
		strings[constants[0]] = DisturbingOddFigure.xorDecode("", "");
		strings[constants[2]] = DisturbingOddFigure.xorDecode("", "");
	}
	
	/**
	 * Truncates the key digest to constants[5] (8) bytes and decrypts in mode constants[2] (2).
	 * Any failure prints a trace and returns null.
	 */
	private static String decryptDes(String encrypted, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static int[] constants;
	
	private static String[] strings;
}
