package gg.normetro.whisperer.overlay;

import com.google.inject.Inject;

import app.tasks.DodgingTentacles;
import app.tasks.FlagState;
import app.tasks.ItemStats;
import app.tasks.RealmSettings;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.whisperer.SquireWhisperer;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class WhispererInfoBox extends OverlayPanel {
    private final SquireWhisperer whisperer;
    private final TaskManager taskManager;
    private final FlagState flagState;
    private final DodgingTentacles dodgingTentacles;
    private final RealmSettings realmSettings;
    private final ItemStats itemStats;

private static String[] strings;
private static int[] intConstants;

static {
   initIntConstants();
   initStrings();
}
    // Fills the table of integer constants used throughout this class.
    private static void initIntConstants() {
    	intConstants = new int[12];
    	intConstants[0] = ((0x54 ^ 0x58 ^ (0x3a ^ 0x36)) & (0 ^ 0x56 ^ (0x8b ^ 0xdd)));
    	intConstants[1] = (41 + 36 + 17 - -37 ^ 27 + 32 - 53 + 131);
    	intConstants[2] = (93 + 121 - 79 + 58);
    	intConstants[3] = (101 + 122 + 36 - 120 ^ 89 + 71 + 63 - 64);
    	intConstants[4] = " ".length();
    	intConstants[5] = "  ".length();
    	intConstants[6] = "   ".length();
    	intConstants[7] = (124 + 47 - 129 + 146 ^ 81 + 45 - 11 + 69);
    	intConstants[8] = (55 + 75 - 99 + 98 ^ 67 + 96 - 96 + 65);
    	intConstants[9] = (13 + 10 - 11 + 170 ^ 8 + 5 - 4 + 167);
    	intConstants[10] = (0x15 ^ 0x12);
    	intConstants[11] = (19 + 71 - 26 + 137 ^ 36 + 142 - 132 + 147);
	}

	// Decodes the overlay's text labels.
	private static void initStrings() {
    	strings = new String[intConstants[11]];
    	strings[intConstants[0]] = decodeXor("", "");
    	strings[intConstants[4]] = decryptDes("", "");
    	strings[intConstants[5]] = decodeXor("", "");
    	strings[intConstants[6]] = decryptDes("", "");
    	strings[intConstants[7]] = decryptAes("", "");
    	strings[intConstants[8]] = decryptAes("", "");
    	strings[intConstants[9]] = decodeXor("", "");
    	strings[intConstants[10]] = decodeXor("", "");
	}

    private static boolean isLessThan(int i, int length) {
		return i < length;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	@Override
    public Dimension render(Graphics2D graphics) {
        if (isNonZero(whisperer.isPaintDisabled() ? 1 : 0)) {
            return null;
        }

        String status = strings[intConstants[0]];

        panelComponent.setBorder(new Rectangle(intConstants[1], intConstants[1], intConstants[1], intConstants[1]));

        panelComponent.getChildren()
                .add(TitleComponent.builder()
                        .color(ColorScheme.BRAND_ORANGE)
                        .text(status)
                        .build());

        final int WIDTH = 193;

		panelComponent.setPreferredSize(new Dimension(WIDTH + intConstants[3], intConstants[0]));

        panelComponent.getChildren()
                .add(LineComponent.builder()
                        .left(strings[intConstants[4]])
                        .right(strings[intConstants[5]])
                        .build());

        Duration timeRan = Duration.between(whisperer.getStarted(), Instant.now());

        panelComponent.getChildren()
                .add(LineComponent.builder()
                        .left(strings[intConstants[6]])
                        .right(Time.format(timeRan))
                        .build());

        panelComponent.getChildren()
                .add(LineComponent.builder()
                        .left(strings[intConstants[7]])
                        .right(taskManager.getCurrentTask())
                        .build());

		panelComponent.getChildren()
				.add(LineComponent.builder()
						.left(strings[intConstants[8]])
						.right(String.valueOf(whisperer.getMatchCount()))
						.build());

		panelComponent.getChildren()
				.add(LineComponent.builder()
						.left(strings[intConstants[9]])
						.right(String.valueOf(flagState.getEnabled()))
						.build());

		panelComponent.getChildren()
				.add(LineComponent.builder()
						.left(strings[intConstants[10]])
						.right(String.valueOf(itemStats.getValue()))
						.build());


		return super.render(graphics);
	}

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decodeXor(String stringValue, String string) {
		stringValue = new String(Base64.getDecoder().decode(stringValue.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] c = string.toCharArray();
		int keyIndex = intConstants[0];
		char[] array = stringValue.toCharArray();
		int length = array.length;
		int index = intConstants[0];
		while (isLessThan(index,length)) {
			char xor = array[index];
			stringBuilder.append((char) (xor ^ c[keyIndex % c.length]));
			keyIndex++;
			index++;
		}
		return String.valueOf(stringBuilder);
	}

	private static String decryptDes(String stringValue, String string) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string.getBytes(StandardCharsets.UTF_8)), intConstants[11]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[5], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(stringValue.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	@Inject
    public WhispererInfoBox(
            SquireWhisperer whisperer,
            RealmSettings realmSettings,
            DodgingTentacles dodgingTentacles,
            FlagState flagState,
            ItemStats itemStats
    ) {
        this.whisperer = whisperer;
        this.realmSettings = realmSettings;
        this.taskManager = whisperer.getManager();
        this.dodgingTentacles = dodgingTentacles;
        this.flagState = flagState;
        this.itemStats = itemStats;

        setPosition(OverlayPosition.BOTTOM_LEFT);
        setPriority(OverlayPriority.MED);
    }

    public long perHour(int value) {
        Duration duration = Duration.between(whisperer.getStarted(), Instant.now());
        return isZero(duration.isZero() ? 1 : 0) ? (int) ((double) value * Duration.ofHours(1).toMillis() / duration.toMillis()) : 0;
    }

    private static String decryptAes(String stringValue, String string) {
		try {
	        SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string.getBytes(StandardCharsets.UTF_8)), "");
	        Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[5], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(stringValue.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}
}
