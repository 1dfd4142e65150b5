package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Entering Realm", priority = 100)
public class EnterRealmTask extends BaseTask {
	private static int[] intConstants;

	private static String[] strings;

	private static final int itemId;
	static {
		initIntConstants();
		initStrings();
		itemId = intConstants[2];
	}

	// Fills the table of integer constants (item id, array indices).
	private static void initIntConstants() {
		intConstants = new int[3];
		intConstants[0] = " ".length();
		intConstants[1] = (0xc2 ^ 0x90) & ~(0x45 ^ 0x17);
		intConstants[2] = -(0x58 ^ 0x7c) & (~0x1118 & 0x7fff);
	}

	private static void initStrings() {
		strings = new String[intConstants[0]];
		strings[intConstants[1]] = decodeXor("", "");
	}

	private static boolean isNull(Object obj) {
		return obj == null;
	}

	@Override
	public boolean execute() {
		int[] ids = new int[intConstants[0]];
		ids[intConstants[1]] = intConstants[2];
		Item item = Inventory.getFirst(ids);
		if (isNull(item)) {
			return intConstants[1] != 0;
		}
		if(isNonZero(RealmState.isActive() ? 1 : 0))
		{
			return intConstants[1] != 0;
		}

		item.interact(strings[intConstants[1]]);
		return intConstants[0] != 0;
	}

	private static boolean isLessThan(int i, int length) {
		return i < length;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	// Base64-decodes the input and XORs it with the repeating key.
	private static String decodeXor(String stringValue, String string) {
		stringValue = new String(Base64.getDecoder().decode(stringValue.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] c = string.toCharArray();
		int keyIndex = intConstants[1];
		char[] array = stringValue.toCharArray();
		int length = array.length;
		int index = intConstants[1];
		while (isLessThan(index,length)) {
			char xor = array[index];
			stringBuilder.append((char) (xor ^ c[keyIndex % c.length]));
			keyIndex++;
			index++;
		}
		return String.valueOf(stringBuilder);
	}
}
