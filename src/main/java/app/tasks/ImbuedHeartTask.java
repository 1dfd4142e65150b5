package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Using imbued heart")
public class ImbuedHeartTask extends BaseTask {

	private static String[] strings;
	private static int[] intConstants;

	static {
		initIntConstants();
		initStrings();
	}
	// Fills the table of integer constants (item ids, varbit id, array indices).
	private static void initIntConstants() {
		intConstants = new int[6];
		intConstants[0] = "  ".length();
		intConstants[1] = (0x5f ^ 0x78 ^ (0x66 ^ 0x47)) & (0x28 ^ 0x22 ^ (5 ^ 9) ^ -" ".length());
		intConstants[2] = -(~0x505e & 0x785f) & (~3 & 0x78f7);
		intConstants[3] = " ".length();
		intConstants[4] = -(~0x6842 & 0x7c47) & (~2 & 0x7fff);
		intConstants[5] = -(~0x4d0 & 0x6fdf) & (~0 & 0x7fff);
	}

	private static void initStrings() {
		strings = new String[intConstants[3]];
		strings[intConstants[1]] = decryptBlowfish("", "");
	}

	private static boolean isNull(Object obj) {
		return obj == null;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

    @Override
    public boolean execute() {
        int[] ids = new int[intConstants[0]];
        ids[intConstants[1]] = intConstants[2];
        ids[intConstants[3]] = intConstants[4];
        Item item = Inventory.getFirst(ids);
        if (isNull(item)) {
			return intConstants[1] != 0;
		}

		// Skip while the heart is still on cooldown.
		if (isPositive(Vars.getBit(intConstants[5]))) {
			return intConstants[1] != 0;
		}

		item.interact(strings[intConstants[1]]);
		return intConstants[3] != 0;
    }

	private static String decryptBlowfish(String cipherText, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(intConstants[0], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

}
