/*
 * Stand-in for the tasks and rewards area of the app's backend, which can't be had: the task
 * centre's mission groups with each user's progress (a daily task opens again the next day, the
 * loop task counts the days in a row), the users' wallets (coins, cash, draw tickets, red packets,
 * scratch cards; kept in the user, as AwUserInfo.wallet reads them), the draws (ruses), whose prize
 * the server picks from the seed's prize table, and the claims of won prizes. A task that an event
 * completes makes its rewards due and lists them in the alert that the next answer to its user
 * carries; mission/reward/pickup (the SDK's reward dialogs) puts them into the wallets. Used by StubServer.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Tasks implements StubServer.Area {
    private final Store store;
    /** Seeded, so that a run draws the same prizes in the same order. */
    private final Random random = new Random(19);
    /** Progress by user id and mission name: {count, day, rounds, streak, doneDay}. */
    private final Map<Long, Map<String, JsonObject>> progress = new HashMap<>();
    /** Won prizes, id = index + 1, as RuseReward reads them, with their userId. */
    private final List<JsonObject> prizes = new ArrayList<>();
    /**
     * Rewards of completed tasks, id = index + 1, as MissionUserLoopTaskReward reads them, with their userId;
     * they are picked up through the SDK's mission/reward/pickup.
     */
    private final List<JsonObject> rewards = new ArrayList<>();
    /** The task events submitted by user id: their total counts by event and name. */
    private final Map<Long, Map<String, Integer>> events = new HashMap<>();
    /** The alert waiting for the next answer to a user, by user id. */
    private final Map<Long, JsonObject> alerts = new HashMap<>();
    private int loopTasks;

    Tasks(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement route(String path, JsonObject params, Headers headers) {
        if (!List.of("mission/group", "mission/submit", "mission/reward/pickup", "ruse/detail", "ruse/submit", "ruse/reward", "wallet")
                .contains(path)) return null;
        synchronized (store) {
            JsonObject user = store.user(headers.getFirst("session"));
            if (user == null) throw new Store.Failure(403, "请先登录");
            switch (path) {
                case "mission/group":
                    return groups(user);
                case "mission/submit":
                    return submit(user, params);
                case "mission/reward/pickup":
                    return pickUp(user, params);
                case "ruse/detail":
                    return ruseView(user, ruse(Store.stringOf(params, "ruseName")));
                case "ruse/submit":
                    return draw(user, ruse(Store.stringOf(params, "ruseName")));
                case "ruse/reward":
                    return claim(user, params);
                default:
                    return backpack(user);
            }
        }
    }

    /** The alert waiting for the user of a session, taken (it shows once); null for none. */
    JsonObject takeAlert(String session) {
        synchronized (store) {
            try {
                JsonObject user = store.user(session);
                return user == null ? null : alerts.remove(user.get("id").getAsLong());
            } catch (Store.Failure e) {
                return null;
            }
        }
    }

    // ---- wallets

    /** The user's wallets as AwUserInfo.wallet lists them, made on first use with the seed's start amounts. */
    private JsonArray wallets(JsonObject user) {
        if (!user.has("wallet")) {
            JsonArray wallets = new JsonArray();
            for (JsonElement element : store.seed.getAsJsonArray("wallets")) {
                JsonObject seed = element.getAsJsonObject();
                JsonObject wallet = walletView(seed.get("id").getAsInt());
                JsonObject walletUser = new JsonObject();
                walletUser.addProperty("amount", seed.has("start") ? seed.get("start").getAsInt() : 0);
                wallet.add("walletUser", walletUser);
                wallets.add(wallet);
            }
            user.add("wallet", wallets);
        }
        return user.getAsJsonArray("wallet");
    }

    /** The user's holding of a wallet (its walletUser). */
    private JsonObject holding(JsonObject user, int walletId) {
        for (JsonElement wallet : wallets(user)) {
            if (wallet.getAsJsonObject().get("id").getAsInt() == walletId) return wallet.getAsJsonObject().getAsJsonObject("walletUser");
        }
        throw new IllegalArgumentException("钱包不存在");
    }

    private void add(JsonObject user, int walletId, int amount) {
        JsonObject holding = holding(user, walletId);
        holding.addProperty("amount", holding.get("amount").getAsInt() + amount);
    }

    /** A wallet of the seed as Wallet reads it, without its start amount. */
    private JsonObject walletView(int id) {
        for (JsonElement element : store.seed.getAsJsonArray("wallets")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                JsonObject view = element.getAsJsonObject().deepCopy();
                view.remove("start");
                return view;
            }
        }
        throw new IllegalArgumentException("钱包不存在");
    }

    /** wallet: what the user holds, as Backpack reads it. */
    private JsonArray backpack(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement wallet : wallets(user)) {
            JsonElement amount = wallet.getAsJsonObject().getAsJsonObject("walletUser").get("amount");
            if (amount.getAsInt() == 0) continue;
            JsonObject item = new JsonObject();
            item.add("amount", amount);
            item.add("wallet", wallet.deepCopy());
            list.add(item);
        }
        return list;
    }

    // ---- draws

    private JsonObject ruse(String name) {
        for (JsonElement ruse : store.seed.getAsJsonArray("ruses")) {
            if (ruse.getAsJsonObject().get("name").getAsString().equals(name)) return ruse.getAsJsonObject();
        }
        throw new IllegalArgumentException("活动不存在");
    }

    /** ruse/detail: the ruse as Ruse reads it, its prizes and the wallet that a draw takes, with the user's holding. */
    private JsonObject ruseView(JsonObject user, JsonObject ruse) {
        JsonObject view = new JsonObject();
        for (String field : new String[] {"id", "name", "title", "type", "useWalletAmount"}) view.add(field, ruse.get(field));
        if (ruse.has("useWallet")) {
            JsonObject wallet = walletView(ruse.get("useWallet").getAsInt());
            wallet.add("walletUser", holding(user, ruse.get("useWallet").getAsInt()).deepCopy());
            view.add("useWallet", wallet);
        }
        JsonArray configuration = new JsonArray();
        for (JsonElement prize : ruse.getAsJsonArray("configuration")) configuration.add(prizeView(prize.getAsJsonObject()));
        view.add("configuration", configuration);
        return view;
    }

    /** A prize as Configuration reads it: its place, and its amount and wallet unless it is a blank. */
    private JsonObject prizeView(JsonObject prize) {
        JsonObject view = new JsonObject();
        view.add("idx", prize.get("idx"));
        if (prize.has("wallet")) {
            view.add("amount", prize.get("amount"));
            view.add("wallet", walletView(prize.get("wallet").getAsInt()));
        }
        return view;
    }

    /**
     * ruse/submit: takes a draw's cost from the user's wallet (refused when it holds too little) and picks a prize
     * by the table's rates; a won prize waits for its claim.
     */
    private JsonObject draw(JsonObject user, JsonObject ruse) {
        int cost = ruse.get("useWalletAmount").getAsInt();
        if (cost > 0) {
            JsonObject holding = holding(user, ruse.get("useWallet").getAsInt());
            if (holding.get("amount").getAsInt() < cost) throw new IllegalArgumentException("抽奖次数不足");
            holding.addProperty("amount", holding.get("amount").getAsInt() - cost);
        }
        JsonArray table = ruse.getAsJsonArray("configuration");
        int pick = 0;
        for (JsonElement prize : table) pick += prize.getAsJsonObject().get("rate").getAsInt();
        pick = random.nextInt(pick);
        JsonObject prize = null;
        for (int i = 0; pick >= 0; i++) {
            prize = table.get(i).getAsJsonObject();
            pick -= prize.get("rate").getAsInt();
        }
        JsonObject result = new JsonObject();
        result.add("ruseName", ruse.get("name"));
        result.add("idx", prize.get("idx"));
        if (prize.has("wallet")) {
            JsonObject won = prizeView(prize);
            won.addProperty("id", prizes.size() + 1);
            won.addProperty("isReceived", false);
            JsonObject kept = won.deepCopy();
            kept.add("userId", user.get("id"));
            prizes.add(kept);
            result.add("ruseReward", won);
        }
        return result;
    }

    /** ruse/reward: the user's won prize goes into the wallet, times multiple (2 after a video); only once. */
    private JsonObject claim(JsonObject user, JsonObject params) {
        JsonElement id = params.get("ruseRewardId");
        int index = id == null || id.isJsonNull() ? -1 : id.getAsInt() - 1;
        JsonObject prize = index >= 0 && index < prizes.size() ? prizes.get(index) : null;
        if (prize == null || !prize.get("userId").equals(user.get("id"))) throw new IllegalArgumentException("奖励不存在");
        if (prize.get("isReceived").getAsBoolean()) throw new IllegalArgumentException("奖励已领取");
        int multiple = params.has("multiple") ? params.get("multiple").getAsInt() : 1;
        add(user, prize.getAsJsonObject("wallet").get("id").getAsInt(), prize.get("amount").getAsInt() * multiple);
        prize.addProperty("isReceived", true);
        JsonObject view = prize.deepCopy();
        view.remove("userId");
        return view;
    }

    // ---- missions

    /** mission/group: the seed's groups as Task reads them, each mission with the user's progress. */
    private JsonArray groups(JsonObject user) {
        JsonArray groups = new JsonArray();
        for (JsonElement element : store.seed.getAsJsonArray("missionGroups")) {
            JsonObject group = element.getAsJsonObject();
            JsonObject view = new JsonObject();
            view.add("id", group.get("id"));
            view.add("title", group.get("title"));
            JsonArray missions = new JsonArray();
            for (JsonElement mission : group.getAsJsonArray("mission")) missions.add(missionView(user, mission.getAsJsonObject()));
            view.add("mission", missions);
            groups.add(view);
        }
        return groups;
    }

    /**
     * mission/submit: a task event of the user (taskEvent, count, name), counted for its tasks; the answer is the
     * event's record, its count the user's total of it.
     */
    private JsonObject submit(JsonObject user, JsonObject params) {
        String taskEvent = Store.stringOf(params, "taskEvent");
        if (taskEvent == null || taskEvent.isEmpty()) throw new IllegalArgumentException("缺少任务事件");
        String name = Store.stringOf(params, "name") == null ? "default" : Store.stringOf(params, "name");
        int count = params.has("count") ? params.get("count").getAsInt() : 1;
        countEvent(user, taskEvent, name, count);
        JsonObject record = new JsonObject();
        record.addProperty("taskEvent", taskEvent);
        record.addProperty("name", name);
        record.addProperty("count", events.computeIfAbsent(user.get("id").getAsLong(), id -> new HashMap<>())
                .merge(taskEvent + " " + name, count, Integer::sum));
        return record;
    }

    /**
     * A task event of a user: each open task of that event, and of that name unless it is
     * "default", counts it. One that reaches its count is done: its rewards become due and the alert of the user's
     * next answer lists it with them; one still short of it is listed there as a task to go on with.
     */
    private void countEvent(JsonObject user, String taskEvent, String name, int count) {
        for (JsonElement group : store.seed.getAsJsonArray("missionGroups")) {
            for (JsonElement element : group.getAsJsonObject().getAsJsonArray("mission")) {
                JsonObject mission = element.getAsJsonObject();
                if (!mission.get("taskEvent").getAsString().equals(taskEvent)
                        || !(name.equals("default") || name.equals(mission.get("name").getAsString()))) continue;
                JsonObject progress = progress(user, mission);
                if (status(mission, progress) != 0) continue;
                int done = count(mission, progress) + count;
                progress.addProperty("count", done);
                progress.addProperty("day", LocalDate.now().toString());
                JsonObject alert = alerts.computeIfAbsent(user.get("id").getAsLong(), id -> new JsonObject());
                if (done < mission.get("taskEventCount").getAsInt()) {
                    addTo(alert, "mission", missionView(user, mission));
                    continue;
                }
                int day = streak(progress) % loopTaskCount(mission) + 1;
                progress.addProperty("streak", streak(progress) + 1);
                progress.addProperty("doneDay", LocalDate.now().toString());
                progress.addProperty("rounds", progress.get("rounds").getAsInt() + 1);
                JsonArray due = new JsonArray();
                for (JsonElement reward : rewardsOf(mission, day)) {
                    JsonObject view = reward.getAsJsonObject();
                    view.addProperty("id", rewards.size() + 1);
                    view.addProperty("isReceived", false);
                    view.addProperty("multiple", 1);
                    JsonObject kept = view.deepCopy();
                    kept.add("userId", user.get("id"));
                    rewards.add(kept);
                    due.add(view);
                }
                JsonObject loopTask = new JsonObject();
                loopTask.addProperty("id", ++loopTasks);
                loopTask.add("mission", missionView(user, mission));
                loopTask.add("missionUserLoopTaskReward", due);
                addTo(alert, "missionUserLoopTask", loopTask);
            }
        }
    }

    /** mission/reward/pickup: a due reward of the user goes into the wallet, times multiple; only once. */
    private JsonObject pickUp(JsonObject user, JsonObject params) {
        JsonElement id = params.get("missionUserLoopTaskRewardId");
        int index = id == null || id.isJsonNull() ? -1 : id.getAsInt() - 1;
        JsonObject reward = index >= 0 && index < rewards.size() ? rewards.get(index) : null;
        if (reward == null || !reward.get("userId").equals(user.get("id"))) throw new IllegalArgumentException("奖励不存在");
        if (reward.get("isReceived").getAsBoolean()) throw new IllegalArgumentException("奖励已领取");
        int multiple = params.has("multiple") ? params.get("multiple").getAsInt() : 1;
        add(user, reward.getAsJsonObject("wallet").get("id").getAsInt(),
                (reward.get("taskAmount").getAsInt() + reward.get("loopAmount").getAsInt()) * multiple);
        reward.addProperty("isReceived", true);
        reward.addProperty("multiple", multiple);
        JsonObject view = reward.deepCopy();
        view.remove("userId");
        return view;
    }

    private static void addTo(JsonObject alert, String list, JsonObject item) {
        if (!alert.has(list)) alert.add(list, new JsonArray());
        alert.getAsJsonArray(list).add(item);
    }

    private JsonObject progress(JsonObject user, JsonObject mission) {
        return progress.computeIfAbsent(user.get("id").getAsLong(), id -> new HashMap<>())
                .computeIfAbsent(mission.get("name").getAsString(), name -> {
                    JsonObject progress = new JsonObject();
                    progress.addProperty("count", 0);
                    progress.addProperty("rounds", 0);
                    progress.addProperty("streak", 0);
                    return progress;
                });
    }

    /** 0 open, 2 done (a task done once for all), 3 done today (a daily task opens again tomorrow). */
    private static int status(JsonObject mission, JsonObject progress) {
        if (progress.get("rounds").getAsInt() == 0) return 0;
        if (!mission.has("daily")) return 2;
        return LocalDate.now().toString().equals(Store.stringOf(progress, "doneDay")) ? 3 : 0;
    }

    /** The events counted towards the open round (a daily task's are today's). */
    private static int count(JsonObject mission, JsonObject progress) {
        boolean today = LocalDate.now().toString().equals(Store.stringOf(progress, "day"));
        return !mission.has("daily") || today ? progress.get("count").getAsInt() : 0;
    }

    /** The days in a row that the task was done, while the last of them is today or yesterday. */
    private static int streak(JsonObject progress) {
        String done = Store.stringOf(progress, "doneDay");
        return done != null && !LocalDate.parse(done).isBefore(LocalDate.now().minusDays(1)) ? progress.get("streak").getAsInt() : 0;
    }

    private static int loopTaskCount(JsonObject mission) {
        return mission.has("loopTaskCount") ? mission.get("loopTaskCount").getAsInt() : 1;
    }

    /**
     * The mission as MissionTask reads it, with the user's status and progress, the rewards of its next round
     * and, for a loop task, the rewards of each day of the loop, those done marked active.
     */
    private JsonObject missionView(JsonObject user, JsonObject mission) {
        JsonObject progress = progress(user, mission);
        int status = status(mission, progress);
        int streak = streak(progress);
        int days = loopTaskCount(mission);
        JsonObject view = mission.deepCopy();
        view.remove("daily");
        view.remove("reward");
        view.addProperty("status", status);
        view.addProperty("nextLoopWait", status != 3 ? 0
                : Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).getSeconds());
        JsonObject missionUser = new JsonObject();
        missionUser.addProperty("lastLoopLastTaskEventCount", count(mission, progress));
        missionUser.addProperty("loopTaskHeapCount", streak);
        view.add("missionUser", missionUser);
        view.add("nextTaskReward", rewardsOf(mission, streak % days + 1));
        if (mission.has("isLoop")) {
            int active = streak == 0 ? 0 : status == 3 ? (streak - 1) % days + 1 : streak % days;
            JsonArray list = new JsonArray();
            for (int day = 1; day <= days; day++) {
                JsonObject item = new JsonObject();
                item.add("taskReward", rewardsOf(mission, day));
                item.addProperty("isActive", day <= active);
                list.add(item);
            }
            view.add("listTaskReward", list);
        }
        return view;
    }

    /** The rewards of a round done on the given day of the loop: the task's amount, and the loop's for each day before. */
    private JsonArray rewardsOf(JsonObject mission, int day) {
        JsonArray list = new JsonArray();
        for (JsonElement element : mission.getAsJsonArray("reward")) {
            JsonObject reward = element.getAsJsonObject();
            JsonObject view = new JsonObject();
            view.add("taskAmount", reward.get("taskAmount"));
            view.addProperty("loopAmount", reward.has("loopAmount") ? reward.get("loopAmount").getAsInt() * (day - 1) : 0);
            view.add("wallet", walletView(reward.get("wallet").getAsInt()));
            list.add(view);
        }
        return list;
    }
}
