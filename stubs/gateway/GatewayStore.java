/*
 * Stand-in for the payment OpenAPI gateway: its store and services, written from the app's own callers
 * (the request models under yjsh/model/req, the answers under yjsh/model/resp). Partners, merchants,
 * trades and app versions come from gateway-data.json; refunds and feedback sent to it are kept in memory.
 */
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GatewayStore {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Merchant {
        String userId, userName, password, payPassword;
    }

    static final class Day {
        int daysAgo;
        String time;
    }

    static final class Trade {
        String tradeNo, outBizNo, userId, tradeName, tradeAmount, state, direction, event;
        Day createTime;
        transient LocalDateTime time;
    }

    static final class Version {
        int versionCode;
        String versionName, url, subject, apk;
    }

    Map<String, String> partners;
    List<Merchant> merchants;
    List<Trade> trades;
    List<Version> versions;
    private transient Map<String, BigDecimal> refunded = new HashMap<>();
    private transient List<String[]> feedback = new ArrayList<>();

    static GatewayStore load(File file) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            GatewayStore store = new Gson().fromJson(in, GatewayStore.class);
            store.refunded = new HashMap<>();
            store.feedback = new ArrayList<>();
            LocalDate today = LocalDate.now();
            for (Trade t : store.trades) {
                t.time = LocalDateTime.of(today.minusDays(t.createTime.daysAgo), LocalTime.parse(t.createTime.time));
            }
            return store;
        }
    }

    Merchant merchant(String userId) {
        for (Merchant m : merchants) if (m.userId.equals(userId)) return m;
        return null;
    }

    Merchant login(String userName, String password) {
        for (Merchant m : merchants) if (m.userName.equals(userName) && m.password.equals(password)) return m;
        return null;
    }

    private Trade trade(String tradeNo) {
        for (Trade t : trades) if (t.tradeNo.equals(tradeNo)) return t;
        return null;
    }

    synchronized String refundLeft(String tradeNo) {
        Trade t = trade(tradeNo);
        return t == null ? null : left(t).toPlainString();
    }

    private BigDecimal left(Trade t) {
        BigDecimal done = refunded.get(t.tradeNo);
        return new BigDecimal(t.tradeAmount).subtract(done == null ? BigDecimal.ZERO : done).setScale(2);
    }

    synchronized List<String> feedback(String userId) {
        List<String> list = new ArrayList<>();
        for (String[] f : feedback) if (f[0].equals(userId)) list.add(f[1]);
        return list;
    }

    Version version(String path) {
        for (Version v : versions) if (path.equals(java.net.URI.create(v.url).getPath())) return v;
        return null;
    }

    /** Answers one signed gateway call; the caller signs the answer. */
    synchronized JsonObject serve(Map<String, String> f) {
        String service = String.valueOf(f.get("service"));
        switch (service) {
            case "accountPageQuery": return pageQuery(f);
            case "tradeRefund": return refund(f);
            case "mpayOpinionFeedback": return feedback(f);
            case "appLatestVersion": return latestVersion();
            case "commonLoginRedirect": return success();
            default: return result("SERVICE_NOT_FOUND", "服务不存在: " + service);
        }
    }

    static JsonObject result(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMessage", message);
        return o;
    }

    private static JsonObject success() {
        return result("EXECUTE_SUCCESS", "执行成功");
    }

    private JsonObject pageQuery(Map<String, String> f) {
        int start, limit;
        LocalDateTime begin, end;
        List<String> events;
        try {
            start = Integer.parseInt(f.get("start"));
            limit = Integer.parseInt(f.get("limit"));
            begin = f.get("beginCreateTime") == null ? null : LocalDateTime.parse(f.get("beginCreateTime"), TIME);
            end = f.get("endCreateTime") == null ? null : LocalDateTime.parse(f.get("endCreateTime"), TIME);
            events = f.get("event") == null ? null : Arrays.asList(new Gson().fromJson(f.get("event"), String[].class));
        } catch (RuntimeException e) {
            return result("PARAMETER_ERROR", "查询参数有误");
        }
        if (start < 0 || limit <= 0) return result("PARAMETER_ERROR", "分页参数有误");
        String direction = f.get("paymentsDirection");
        Merchant owner = merchant(f.get("cardNo"));
        List<Trade> found = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Trade t : trades) {
            if (t.userId.equals(f.get("cardNo"))
                    && (begin == null || !t.time.isBefore(begin)) && (end == null || !t.time.isAfter(end))
                    && (events == null || events.isEmpty() || events.contains(t.event))
                    && (direction == null || direction.isEmpty() || direction.equals(t.direction))) {
                found.add(t);
                total = total.add(new BigDecimal(t.tradeAmount));
            }
        }
        found.sort(Comparator.comparing((Trade t) -> t.time).thenComparing(t -> t.tradeNo).reversed());
        JsonArray items = new JsonArray();
        for (Trade t : found.subList(Math.min(start, found.size()), Math.min(start + limit, found.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("tradeNo", t.tradeNo);
            item.addProperty("outBizNo", t.outBizNo);
            item.addProperty("tradeName", t.tradeName);
            item.addProperty("tradeAmount", t.tradeAmount);
            item.addProperty("state", t.state);
            item.addProperty("direction", t.direction);
            item.addProperty("event", t.event);
            item.addProperty("createTime", t.time.format(TIME));
            item.addProperty("userId", t.userId);
            item.addProperty("selleruserId", t.userId);
            if (owner != null) item.addProperty("selleruserName", owner.userName);
            items.add(item);
        }
        int totalPage = (found.size() + limit - 1) / limit;
        int page = start / limit;
        JsonObject o = success();
        o.add("accountPageQueryResults", items);
        o.addProperty("totalCount", found.size());
        if (!found.isEmpty()) o.addProperty("totalInAmount", total.setScale(2).toPlainString());
        o.addProperty("page", page);
        o.addProperty("totalPage", totalPage);
        o.addProperty("nextPage", page + 1 < totalPage);
        return o;
    }

    private JsonObject refund(Map<String, String> f) {
        Trade t = trade(f.get("tradeNo"));
        String outOrderNo = f.get("outOrderNo");
        if (t == null || (outOrderNo != null && !outOrderNo.equals(t.outBizNo))) return result("FAIL", "交易不存在");
        if (!"SUCCESS".equals(t.state)) return result("FAIL", "交易未成功，不能退款");
        BigDecimal amount;
        try {
            amount = new BigDecimal(f.get("refundAmount")).setScale(2);
        } catch (RuntimeException e) {
            return result("FAIL", "退款金额有误");
        }
        if (amount.signum() <= 0) return result("FAIL", "退款金额须大于0");
        BigDecimal left = left(t);
        if (amount.compareTo(left) > 0) return result("FAIL", "退款金额超过可退金额" + left.toPlainString());
        BigDecimal done = refunded.get(t.tradeNo);
        refunded.put(t.tradeNo, done == null ? amount : done.add(amount));
        JsonObject o = success();
        o.addProperty("tradeNo", t.tradeNo);
        o.addProperty("outOrderNo", t.outBizNo);
        o.addProperty("refundAmount", amount.toPlainString());
        o.addProperty("refundStatus", "SUCCESS");
        return o;
    }

    private JsonObject feedback(Map<String, String> f) {
        String content = f.get("content");
        if (content == null || content.trim().isEmpty()) return result("FAIL", "反馈内容不能为空");
        feedback.add(new String[]{String.valueOf(f.get("userId")), content});
        return success();
    }

    private JsonObject latestVersion() {
        Version latest = null;
        for (Version v : versions) if (latest == null || v.versionCode > latest.versionCode) latest = v;
        if (latest == null) return result("FAIL", "暂无版本信息");
        JsonObject o = success();
        o.addProperty("versionCode", latest.versionCode);
        o.addProperty("versionName", latest.versionName);
        o.addProperty("url", latest.url);
        o.addProperty("subject", latest.subject);
        return o;
    }
}
