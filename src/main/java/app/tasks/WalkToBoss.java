package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Walking to boss")
public class WalkToBoss extends Task
{
    private static final RegionPoint START_POINT;
    private static final WorldPoint INSIDE_OBJECT;
    private static final WorldPoint BARGE;

    @Inject
    private RegionChecker regionChecker;

    @Override
    public boolean run()
    {
        if(Task.isBanking())
        {
            return false;
        }

        return execute();
    }

    @Override
    protected boolean execute()
    {
        if(regionChecker.isInRegion(c[1]))
        {
            return false;
        }

        ActionQueue.process(ActionQueue.current());

        if(regionChecker.containsMapRegion(c[2]))
        {
            var ship = TileObjects.getNearest(c[4]);

            if(ship != null)
            {
                ship.interact(s[0]);
                return true;
            }
        }

        if(regionChecker.containsMapRegion(c[5]))
        {
            if(Dialog.isOpen() && Dialog.hasOption(s[1]))
            {
                Dialog.chooseOption(s[2]);
                return true;
            }

            var ship = TileObjects.getNearest(c[7]);

            if(ship != null)
            {
                ship.interact(s[3]);
                return true;
            }
        }


        if(!regionChecker.containsMapRegion(c[9]) && !regionChecker.containsMapRegion(c[10]))
        {
            if(Inventory.contains(s[4]) && Vars.getBit(c[12]) == 1)
            {
                if(Dialog.isOpen() && Dialog.isViewingOptions())
                {
                    Dialog.chooseOption(c[11]);
                }

                Inventory.getFirst(s[5]).interact(s[6]);
                return true;
            }


            if(regionChecker.containsMapRegion(c[15]))
            {
                var ship = TileObjects.getNearest(c[16]);

                if(ship != null)
                {
                    ship.interact(s[7]);
                    return true;
                }
            }

            if(!INSIDE_OBJECT.isInScene(client) && !regionChecker.isInRegion(c[18]))
            {
                Movement.walkTo(INSIDE_OBJECT);
                return true;
            }

            Movement.walkTo(BARGE);
            return true;
        }

        Movement.setDestination(regionChecker.findNearestWorldPoint(START_POINT));
        return true;
    }

    private static String s[];
    private static int c[];
    private static final int REGION_10595;
    private static final int REGION_9314;
    private static final int VARBIT_15139;
    private static final int REGION_10340;
    private static final int OBJECT_26645;
    private static final int OBJECT_49477;
    private static final int REGION_10596;
    private static final int OBJECT_49479;
    private static final int REGION_12344;
    private static final int REGION_11611;
    private static final int REGION_11866;

    static
    {
        initConstants();
        initStrings();
        REGION_10595 = c[10];
        REGION_9314 = c[1];
        VARBIT_15139 = c[12];
        REGION_10340 = c[5];
        OBJECT_26645 = c[16];
        OBJECT_49477 = c[4];
        REGION_10596 = c[9];
        OBJECT_49479 = c[7];
        REGION_12344 = c[15];
        REGION_11611 = c[2];
        REGION_11866 = c[18];
        INSIDE_OBJECT = new WorldPoint(c[19], c[20], c[0]);
        BARGE = new WorldPoint(c[21], c[22], c[0]);
        START_POINT = new RegionPoint(c[23], c[24], c[0], c[10]);
    }

    private static void initConstants()
    {
        c = new int[0x1A];
        c[0] = 0;
        c[1] = 9314;
        c[2] = 11611;
        c[3] = " ".length();
        c[4] = 49477;
        c[5] = 10340;
        c[6] = "  ".length();
        c[7] = 49479;
        c[8] = "   ".length();
        c[9] = 10596;
        c[10] = 10595;
        c[11] = 4;
        c[12] = 15139;
        c[13] = 5;
        c[14] = 6;
        c[15] = 12344;
        c[16] = 26645;
        c[17] = 7;
        c[18] = 11866;
        c[19] = 2998;
        c[20] = 3494;
        c[21] = 2922;
        c[22] = 5825;
        c[23] = 32;
        c[24] = 39;
        c[25] = 8;
    }

    private static void initStrings()
    {
        s = new String[c[25]];
        s[c[0]] = decryptDes("", "");
        s[c[3]] = decodeXor("", "");
        s[c[6]] = decodeXor("", "");
        s[c[8]] = decryptDes("", "");
        s[c[11]] = decryptDesNoKey("", "");
        s[c[13]] = decodeXor("", "");
        s[c[14]] = decryptDes("", "");
        s[c[17]] = decryptDes("", "");
    }

    private static String decryptDes(String cipher, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), c[25]), "DES");
            Cipher cipher1 = Cipher.getInstance("DES");
            cipher1.init(c[6], secretKeySpec);
            return new String(cipher1.doFinal(Base64.getDecoder().decode(cipher.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception dontCare) {
            dontCare.printStackTrace();
            return null;
        }
    }

    private static String decryptDesNoKey(String cipher, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher1 = Cipher.getInstance("");
            cipher1.init(c[6], secretKeySpec);
            return new String(cipher1.doFinal(Base64.getDecoder().decode(cipher.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception dontCare) {
            dontCare.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String s, String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] charArray = s2.toCharArray();
        int n = c[0];
        for (char c : s.toCharArray()) {
            stringBuilder.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(stringBuilder);
    }
}
