package gg.normetro.whisperer;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.client.util.Log;
import gg.normetro.whisperer.config.SquireWhispererConfig;
import gg.normetro.whisperer.overlay.WhispererInfoBox;

import app.tasks.ImbuedHeartTask;
import app.tasks.EnterRealmTask;
import app.tasks.GreenOrbWalkTask;
import app.tasks.GhostKillTask;
import app.tasks.PillarHideTask;
import app.tasks.FlagState;
import app.tasks.RealmSettings;
import app.tasks.TeleportTask;
import app.tasks.ItemStats;
import app.tasks.HealTask;
import app.tasks.WalkToBoss;
import app.tasks.WithdrawItems;
import app.tasks.AttackingWhisperer;
import app.tasks.DisturbingOddFigure;
import app.tasks.DodgingTentacles;
import app.tasks.PrayerTask;
import app.tasks.MeleeRangeTask;
import app.tasks.LootTask;
import app.tasks.LeaveTask;
import app.tasks.ObstacleTask;
import app.tasks.ResetTask;
import app.tasks.PotionTask;
import app.tasks.EatTask;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

@PluginDescriptor(name = "Squire Whisperer", enabledByDefault = false)
@SquireUtil
public class SquireWhisperer extends SquirePlugin {
    private static int[] constants;
    private static String[] strings;
    @Inject
    private FlagState flagState;
    @Inject
    private OverlayManager overlayManager;
    private boolean stopRequested = constants[0] != 0;

    @Inject
    private EventBus eventBus;
    @Inject
    private RealmSettings realmSettings;

    @Getter
    private int matchCount;

    @Provides
    SquireWhispererConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireWhispererConfig.class);
    }

    @Inject
    private WhispererInfoBox infoBox;

    static {
        initConstants();
        initStrings();
    }

    /* ---------- LIFE CYCLE ---------- */

    protected void onStart() {
        overlayManager.add(infoBox);
        realmSettings.reset();
        flagState.setEnabled(constants[0] != 0);
        stopRequested = constants[0] != 0;
        eventBus.register(realmSettings);
    }

    protected void onStop() {
        overlayManager.remove(infoBox);
        eventBus.unregister(realmSettings);
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        if (isNonZero(event.getMessage().contains(strings[constants[0]]) ? 1 : 0)) {
            matchCount += constants[2];
        }

        // Stop the plugin when the second message is seen
        if (isNonZero(event.getMessage().contains(strings[constants[2]]) ? 1 : 0)) {
            stopRequested = constants[2] != 0;
            Log.info(strings[constants[3]]);
            forceStop();
        }
    }

    /* ---------- HELPERS ---------- */

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] data = encoded.toCharArray();
        int length = data.length;
        int offset = constants[0];
        while (isLessThan(offset, length)) {
            char current = data[offset];
            result.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            offset++;
        }
        return String.valueOf(result);
    }

    // Decrypts Base64 input with a key derived from the digest of the given key string
    private static String aesDecrypt(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ""
            );

            Cipher cipher = Cipher.getInstance("");

            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        strings = new String[constants[4]];
        strings[constants[0]] = aesDecrypt("", "");
        strings[constants[2]] = xorDecode("", "");
        strings[constants[3]] = xorDecode("", "");
    }

    private static void initConstants() {
        constants = new int[22];
        constants[0] = (0x70 ^ 0xB ^ (0x40 ^ 0x4)) & (162 + 86 - 172 + 109 ^ 4 + 67 - -58 + 5 ^ -" ".length());
        constants[1] = 0x5B ^ 0xF ^ (0x7C ^ 0x3D);
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0x86 ^ 0x82;
        constants[6] = 0x45 ^ 0x7D ^ (0x8 ^ 0x35);
        constants[7] = 0x2B ^ 0x42 ^ (0xCF ^ 0xA0);
        constants[8] = 0x90 ^ 0x8C ^ (0x35 ^ 0x2E);
        constants[9] = 0x57 ^ 0x5F;
        constants[10] = 0xC2 ^ 0xA0 ^ (0x7 ^ 0x6C);
        constants[11] = 0x72 ^ 0x78;
        constants[12] = 35 + 32 - -58 + 18 ^ 114 + 83 - 131 + 66;
        constants[13] = 0x2 ^ 0x63 ^ (0xF8 ^ 0x95);
        constants[14] = 0x9F ^ 0x92;
        constants[15] = 0x86 ^ 0x88;
        constants[16] = 0x29 ^ 0x26;
        constants[17] = 0x35 ^ 0x5B ^ (0xEB ^ 0x95);
        constants[18] = "  ".length() ^ (0x97 ^ 0x84);
        constants[19] = 0x1F ^ 0x75 ^ (0x21 ^ 0x59);
        constants[20] = 0x19 ^ 0xA;
        constants[21] = 0xF4 ^ 0xBF ^ (0x5E ^ 0x1);
    }

    /* ---------- TASKS ---------- */

    protected Class<?>[] tasks() {
        Class[] classes = new Class[constants[1]];
        classes[constants[0]] = WithdrawItems.class;
        classes[constants[2]] = HealTask.class;
        classes[constants[3]] = TeleportTask.class;
        classes[constants[4]] = WalkToBoss.class;
        classes[constants[5]] = PotionTask.class;
        classes[constants[6]] = AttackingWhisperer.class;
        classes[constants[7]] = PrayerTask.class;
        classes[constants[8]] = DisturbingOddFigure.class;
        classes[constants[9]] = DodgingTentacles.class;
        classes[constants[10]] = MeleeRangeTask.class;
        classes[constants[11]] = ImbuedHeartTask.class;
        classes[constants[12]] = EatTask.class;
        classes[constants[13]] = ResetTask.class;
        classes[constants[14]] = LootTask.class;
        classes[constants[15]] = ObstacleTask.class;
        classes[constants[16]] = EnterRealmTask.class;
        classes[constants[17]] = LeaveTask.class;
        classes[constants[18]] = ItemStats.class;
        classes[constants[19]] = GreenOrbWalkTask.class;
        classes[constants[20]] = GhostKillTask.class;
        classes[constants[21]] = PillarHideTask.class;
        return classes;
    }


}
