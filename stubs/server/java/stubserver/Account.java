// Part of the stand-in for the app's backend (see StubServer.java).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/** Sign-up, log-in, passwords, profile, real name, version, legal text, uploads. */
final class Account {
    private Account() {
    }

    static void register() {
        StubServer.on("customer/sendCode", Account::sendCode);
        StubServer.on("customer/registerValidPhone", r -> valid(r, true));
        StubServer.on("customer/validPhoneAndSmsCode", r -> valid(r, false));
        StubServer.on("customer/appCustomerRegister", Account::signUp);
        StubServer.on("customer/login", Account::login);
        StubServer.on("customer/appWxLogin", Account::wxLogin);
        StubServer.on("customer/bindingWx", Account::bindWx);
        StubServer.on("customer/userBdWx", Account::userBindWx);
        StubServer.on("customer/forgotPassword", Account::forgotPassword);
        StubServer.on("customer/customerInfoShow", r -> info(r.st, r.user()));
        StubServer.on("customer/customerInfoManage", r -> {
            JsonObject u = r.user();
            return J.o("fullName", J.s(u, "nickname"), "imgUrl", J.s(u, "avatar"), "sex", J.i(u, "sex"),
                    "birthday", J.s(u, "birthday"), "telephone", J.s(u, "phone"));
        });
        StubServer.on("customer/updateSex", r -> set(r, "sex", Integer.toString(r.i("sex"))));
        StubServer.on("customer/updateBirthday", r -> set(r, "birthday", r.need("birthday")));
        StubServer.on("customer/updateAvatar", r -> set(r, "avatar", r.need("avatar")));
        StubServer.on("customer/updateNickname", r -> set(r, "nickname", r.need("nickname")));
        StubServer.on("customer/updateCustomerPhone", Account::changePhone);
        StubServer.on("customer/modifyPassword", Account::modifyPassword);
        StubServer.on("customer/setSafeCode", Account::setSafeCode);
        StubServer.on("customer/modifySafeCode", Account::modifySafeCode);
        StubServer.on("customer/forgotSafeCode", Account::forgotSafeCode);
        StubServer.on("customer/customerApproved", Account::approve);
        StubServer.on("customer/checkVersion", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : r.st.list("versions")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.addProperty("downloadUrl", r.st.img.replace("image/", J.s(v, "downloadUrl")));
                list.add(v);
            }
            return J.o("versionList", list);
        });
        StubServer.on("catalog/customerPrivacy", r -> J.o("content", J.s(r.st.data, "privacy")));
        StubServer.on("catalog/getOfficialInfo", r -> J.o("telephone", J.s(r.st.data, "officialTelephone")));
        StubServer.on("common/upload/uploadMultipleFile", r -> r.a("files"));
    }

    private static boolean phoneOk(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static String password(Req r, String k) {
        String p = r.need(k);
        if (p.length() < 6) {
            throw new Fail(4007, "密码字数最少六位");
        }
        return p;
    }

    /** type 1 sign-up (phone must be new), 2 forgot password and 4 forgot pay password (phone must exist), 3 bind/change phone. */
    private static Object sendCode(Req r) {
        String phone = r.s("phone");
        if (!phoneOk(phone)) {
            throw new Fail(0, "手机号不正确");
        }
        String type = r.s("type");
        boolean known = r.st.userByPhone(phone) != null;
        if ("1".equals(type) && known) {
            throw new Fail(0, "该手机号已被注册");
        }
        if (("2".equals(type) || "4".equals(type)) && !known) {
            throw new Fail(0, "该手机号未注册");
        }
        r.st.issueCode(phone);
        r.message = "验证码已发送";
        return null;
    }

    /** Checks phone + code; for sign-up a true result lets the next step (which sends no code) go on. */
    private static Object valid(Req r, boolean signUp) {
        String phone = r.s("phone");
        boolean ok = phone != null && r.s("code") != null && r.s("code").equals(r.st.sms.get(phone));
        if (ok && signUp) {
            r.st.verified.add(phone);
        }
        r.message = ok ? "验证码正确" : "验证码不正确";
        return J.o("validResult", Boolean.toString(ok));
    }

    private static Object signUp(Req r) {
        String phone = r.s("phone");
        if (!phoneOk(phone)) {
            throw new Fail(0, "手机号不正确");
        }
        if (r.st.userByPhone(phone) != null) {
            throw new Fail(0, "该手机号已被注册");
        }
        if (!r.st.verified.contains(phone)) {
            throw new Fail(0, "验证码不正确");
        }
        String pw = password(r, "password");
        String code = r.s("invitationCode");
        JsonObject inviter = code == null || code.trim().isEmpty() ? null : J.find(r.st.users, "invitationCode", code.trim());
        if (code != null && !code.trim().isEmpty() && inviter == null) {
            throw new Fail(0, "邀请码不存在");
        }
        r.st.verified.remove(phone);
        r.st.sms.remove(phone);
        JsonObject u = r.st.newUser(phone, pw);
        if (inviter != null) {
            u.addProperty("invitedBy", J.i(inviter, "id"));
        }
        u.addProperty("registerId", r.s("registerId"));
        r.st.message(u, "欢迎注册，祝您购物愉快！");
        r.message = "注册成功";
        return r.st.session(u);
    }

    private static Object login(Req r) {
        JsonObject u = r.st.userByPhone(r.s("phone"));
        if (u == null) {
            throw new Fail(0, "该手机号未注册");
        }
        if (!J.s(u, "password").equals(r.s("password"))) {
            throw new Fail(4201, "账号或密码错误");
        }
        u.addProperty("registerId", r.s("registerId"));
        r.message = "登录成功";
        return r.st.session(u);
    }

    /** WeChat hands the app a code; without WeChat's servers the code itself stands for the WeChat user. */
    private static String openid(Req r) {
        return "wx" + Integer.toHexString(r.need("code").hashCode());
    }

    private static Object wxLogin(Req r) {
        String openid = openid(r);
        JsonObject u = J.find(r.st.users, "openid", openid);
        if (u == null) {
            return J.o("bindPhone", false, "openid", openid, "img_domain", r.st.img, "setSafeCode", false, "bdWX", true);
        }
        r.message = "登录成功";
        return r.st.session(u);
    }

    /** Binds a WeChat openid to a phone: an existing account (password must match) or a new one. */
    private static Object bindWx(Req r) {
        String phone = r.s("phone");
        String openid = r.need("openid");
        r.st.checkCode(phone, r.s("code"));
        JsonObject u = r.st.userByPhone(phone);
        if (u != null && !J.s(u, "password").equals(r.s("password"))) {
            throw new Fail(4201, "账号或密码错误");
        }
        if (J.find(r.st.users, "openid", openid) != null) {
            throw new Fail(0, "该微信已绑定其他账号");
        }
        if (u == null) {
            u = r.st.newUser(phone, password(r, "password"));
        }
        u.addProperty("openid", openid);
        r.st.sms.remove(phone);
        r.message = "绑定成功";
        return r.st.session(u);
    }

    private static Object userBindWx(Req r) {
        JsonObject u = r.user();
        String openid = openid(r);
        JsonObject other = J.find(r.st.users, "openid", openid);
        if (other != null && other != u) {
            throw new Fail(0, "该微信已绑定其他账号");
        }
        u.addProperty("openid", openid);
        r.message = "绑定成功";
        return J.o("isBdWX", true);
    }

    private static Object forgotPassword(Req r) {
        String phone = r.s("phone");
        JsonObject u = r.st.userByPhone(phone);
        if (u == null) {
            throw new Fail(4008, "该手机号未注册");
        }
        r.st.checkCode(phone, r.s("code"));
        u.addProperty("password", password(r, "password"));
        r.st.sms.remove(phone);
        r.message = "密码修改成功";
        return null;
    }

    /**
     * The Mine tab's counts: clock-ins still to do (checktotal), health plans not yet ordered from (prescriptions),
     * assessments not yet filled in (customerAssess) and health records of today (customerHealths).
     */
    static JsonObject info(Store st, JsonObject u) {
        int coupons = 0;
        for (JsonElement e : J.a(u, "coupons")) {
            coupons += Orders.couponState(e.getAsJsonObject()) == 0 ? 1 : 0;
        }
        int plans = 0;
        for (JsonElement e : J.a(u, "plans")) {
            boolean ordered = false;
            for (JsonElement o : st.orders) {
                ordered |= J.i(o.getAsJsonObject(), "customer_id") == J.i(u, "id") && J.i(e.getAsJsonObject(), "id") == J.i(o.getAsJsonObject(), "planId");
            }
            plans += ordered ? 0 : 1;
        }
        int assess = 0;
        for (JsonElement e : J.a(u, "assessments")) {
            assess += J.s(e.getAsJsonObject(), "filled") == null || J.s(e.getAsJsonObject(), "filled").isEmpty() ? 1 : 0;
        }
        int healths = 0;
        for (JsonElement e : J.a(u, "healths")) {
            healths += String.valueOf(J.s(e.getAsJsonObject(), "date")).startsWith(J.now().substring(0, 10)) ? 1 : 0;
        }
        String url = st.img.replace("image/", "invite");
        return J.o("customer_id", J.i(u, "id"), "customerName", J.s(u, "nickname"), "imgUrl", J.s(u, "avatar"),
                "telephone", J.s(u, "phone"), "points", J.i(u, "points"), "totalCoupon", coupons,
                "userBalance", J.d(u, "balance"), "customerGroup", J.o("name", J.s(u, "group")),
                "invitationCode", J.s(u, "invitationCode"), "invitationUrl", url,
                "invitationCodeImg", qr(st, "invite/" + J.s(u, "invitationCode") + ".png", url + "?code=" + J.s(u, "invitationCode")),
                "dynamicImg", J.s(st.data, "punchImage"),
                "checktotal", Courses.clockIns(st, u, 3).size(), "prescriptions", plans, "customerAssess", assess, "customerHealths", healths,
                "submitAudit", J.i(u, "submitAudit"), "approved", J.i(u, "approved"));
    }

    /** A QR code of the text as a PNG, kept with the uploads (served under /image/) by that name; returns the name. */
    private static String qr(Store st, String name, String text) {
        if (!st.uploads.containsKey(name)) {
            try {
                BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
                BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
                for (int y = 0; y < m.getHeight(); y++) {
                    for (int x = 0; x < m.getWidth(); x++) {
                        img.setRGB(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                st.uploads.put(name, out.toByteArray());
            } catch (WriterException | IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return name;
    }

    private static Object set(Req r, String key, String value) {
        r.user().addProperty(key, value);
        r.message = "修改成功";
        return null;
    }

    private static Object changePhone(Req r) {
        JsonObject u = r.user();
        String phone = r.s("phone");
        if (!phoneOk(phone)) {
            throw new Fail(4001, "手机号不正确");
        }
        if (r.st.userByPhone(phone) != null) {
            throw new Fail(4003, "该手机号已被注册");
        }
        r.st.checkCode(phone, r.s("code"));
        if (!J.s(u, "password").equals(r.s("password"))) {
            throw new Fail(4201, "密码错误");
        }
        u.addProperty("phone", phone);
        r.st.sms.remove(phone);
        r.message = "手机号修改成功";
        return null;
    }

    private static Object modifyPassword(Req r) {
        JsonObject u = r.user();
        if (!J.s(u, "password").equals(r.s("oldPassword"))) {
            throw new Fail(4201, "原密码错误");
        }
        u.addProperty("password", password(r, "newPassword"));
        r.message = "密码修改成功";
        return null;
    }

    private static String sixDigits(Req r, String k) {
        String c = r.s(k);
        if (c == null || !c.matches("\\d{6}")) {
            throw new Fail(4616, "请输入6位数字密码");
        }
        return c;
    }

    private static Object setSafeCode(Req r) {
        JsonObject u = r.user();
        if (!J.s(u, "safeCode").isEmpty()) {
            throw new Fail(4622, "安全密码已设置");
        }
        u.addProperty("safeCode", sixDigits(r, "safeCode"));
        r.message = "设置成功";
        return null;
    }

    private static Object modifySafeCode(Req r) {
        JsonObject u = r.user();
        r.st.checkSafeCode(u, r.s("oldSafeCode"));
        u.addProperty("safeCode", sixDigits(r, "newSafeCode"));
        r.message = "修改成功";
        return null;
    }

    private static Object forgotSafeCode(Req r) {
        String phone = r.s("phone");
        JsonObject u = r.st.userByPhone(phone);
        if (u == null) {
            throw new Fail(4008, "该手机号未注册");
        }
        r.st.checkCode(phone, r.s("code"));
        u.addProperty("safeCode", sixDigits(r, "safeCode"));
        r.st.sms.remove(phone);
        r.message = "设置成功";
        return null;
    }

    /** Real-name request: stored and left pending (approved 0) for review. */
    private static Object approve(Req r) {
        JsonObject u = r.st.userByPhone(r.s("phone"));
        if (u == null) {
            throw new Fail(4008, "该手机号未注册");
        }
        JsonArray images = new JsonArray();
        for (String k : new String[]{"idImgFront", "idImgBack", "idImgHand"}) {
            images.add(r.need(k));
        }
        u.addProperty("realName", r.need("customerName"));
        u.addProperty("idCard", r.need("idCard"));
        u.add("idImages", images);
        u.addProperty("submitAudit", 1);
        u.addProperty("approved", 0);
        r.message = "认证资料已提交，等待审核";
        return null;
    }
}
