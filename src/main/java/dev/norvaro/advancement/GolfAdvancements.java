/*
 * Grants advancements in the norvaro namespace for golf events and hands out a trophy item when
 * certain of them are first earned. award looks up an advancement by path and grants its "done"
 * criterion. awardHoleScore, awardShotDistance and awardRound turn hole results, shot lengths and
 * finished scorecards into calls to award. Trophies are tied to award's return value, so repeating
 * an event gives no second trophy.
 */
package dev.norvaro.advancement;

import dev.norvaro.registry.GolfItems;
import dev.norvaro.round.ScorecardData;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class GolfAdvancements {
    /**
     * Paths passed to award. Each must name an advancement loaded on the server, or award returns
     * false and nothing is granted.
     */
    public static final String TEE_TIME = "tee_time";
    public static final String PURE_STRIKE = "pure_strike";
    public static final String RANGE_RAT = "range_rat";
    public static final String IN_THE_CUP = "in_the_cup";
    public static final String PAR = "par";
    public static final String BIRDIE = "birdie";
    public static final String EAGLE = "eagle";
    public static final String ALBATROSS = "albatross";
    public static final String ACE = "ace";
    public static final String LONG_DRIVE = "long_drive";
    public static final String MONSTER_DRIVE = "monster_drive";
    public static final String CLUBHOUSE_FINISH = "clubhouse_finish";
    public static final String RED_NUMBERS = "red_numbers";
    public static final String PLAYING_PARTNERS = "playing_partners";
    public static final String RELIC_CLUB = "relic_club";

    private GolfAdvancements() {
    }

    /**
     * Returns true only when the "done" criterion of norvaro:<path> is newly granted. It
     * returns false for a null player, a missing server or an unregistered advancement, so callers
     * can gate one-time rewards on it.
     */
    public static boolean award(ServerPlayer player, String advancementPath) {
        if (player == null || player.getServer() == null) return false;
        AdvancementHolder advancement = player.getServer().getAdvancements().get(ResourceLocation.fromNamespaceAndPath("norvaro", advancementPath));
        if (advancement == null) return false;
        return player.getAdvancements().award(advancement, "done");
    }

    /**
     * The score thresholds add up. With par 4 and 2 strokes, relative is -2, so PAR, BIRDIE and
     * EAGLE are granted but ALBATROSS is not. ACE is checked before the par guard, so a
     * hole-in-one still counts when par is zero or negative.
     */
    public static void awardHoleScore(ServerPlayer player, int strokes, int par) {
        award(player, IN_THE_CUP);
        // Short-circuit order means the gold trophy is given only on the call that first grants
        // ACE.
        if (strokes == 1 && award(player, ACE)) giveOnceReward(player, GolfItems.GOLD_GOLF_TROPHY.get());
        if (par <= 0) return;
        int relative = strokes - par;
        if (relative <= 0) award(player, PAR);
        if (relative <= -1) award(player, BIRDIE);
        if (relative <= -2) award(player, EAGLE);
        if (relative <= -3) award(player, ALBATROSS);
    }

    /**
     * The two checks are independent, so a 250-block shot grants both LONG_DRIVE and
     * MONSTER_DRIVE.
     */
    public static void awardShotDistance(ServerPlayer player, double distanceBlocks) {
        if (distanceBlocks >= 100.0) award(player, LONG_DRIVE);
        if (distanceBlocks >= 200.0) award(player, MONSTER_DRIVE);
    }

    /**
     * Only completed scorecards count. The iron trophy needs a total under par, for example 34
     * strokes on par 36, and also a first grant of RED_NUMBERS. Because of the && order,
     * RED_NUMBERS is not attempted at all when the total is not under par.
     */
    public static void awardRound(ServerPlayer player, ScorecardData scorecard) {
        if (scorecard == null || !scorecard.completed()) return;
        if (scorecard.participants().size() > 1) award(player, PLAYING_PARTNERS);
        if (award(player, CLUBHOUSE_FINISH)) giveOnceReward(player, GolfItems.COPPER_GOLF_TROPHY.get());
        if (scorecard.totalStrokes() < scorecard.totalPar() && award(player, RED_NUMBERS)) giveOnceReward(player, GolfItems.IRON_GOLF_TROPHY.get());
    }

    /**
     * The trophy goes into the player's inventory. If add refuses it, the same stack is dropped in
     * the world from the player instead.
     */
    private static void giveOnceReward(ServerPlayer player, Item item) {
        ItemStack reward = new ItemStack(item);
        if (!player.getInventory().add(reward)) player.drop(reward, false);
    }
}
