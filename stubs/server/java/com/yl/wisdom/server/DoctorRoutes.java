// Part of the backend stand-in: doctors, consultations, health records, the lawyer and customer service.
package com.yl.wisdom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

/**
 * Doctors and lawyers are the rows of "doctors": id, name, img, address, hospital, remark, status ("0" free,
 * "1" busy, "2" offline), doctorAndLawyer ("1" doctor, "2" lawyer), specialtyClinic (the id of their row in
 * "doctorSpecialties": a department, dlType "1", or the lawyers' group, dlType "2") and huanxin (their chat
 * account).
 *
 * Chats kept here: "chatInfos" (a whole saved chat of the older screens: uid, pid, source, info),
 * "doctorChats" (one line each of the doctor and lawyer chats: userId, doctorId, ref1 "1" doctor / "2" lawyer,
 * ref2 the group, userChat "1" the user's / "2" the expert's, chatInfo, createTime), "doctorBindings" (the
 * expert a user talks to in a group: userId, ref2, doctorId; made when the user writes to one expert of the
 * group, ended by unbinding) and "serviceChats" (customer service: userId, lawyerId, chatFlag, userChat,
 * chatInfo, createTime).
 *
 * Health records are "sickRecs": id, uid, img (URLs joined by ","), remarks, title (the start of the
 * remarks) and create_time.
 */
class DoctorRoutes {

    static void add(Backend b) {
        // Doctors (or lawyers: doctorAndLawyer "2"), of one department or group when specialtyClinic is given.
        b.route("/api/doctor/list", in -> {
            String type = Backend.str(in, "doctorAndLawyer").isEmpty() ? "1" : Backend.str(in, "doctorAndLawyer");
            JsonArray list = new JsonArray();
            for (JsonElement e : b.table("doctors")) {
                JsonObject doctor = e.getAsJsonObject();
                if (Backend.str(doctor, "doctorAndLawyer").equals(type) && (Backend.str(in, "specialtyClinic").isEmpty()
                        || Backend.str(doctor, "specialtyClinic").equals(Backend.str(in, "specialtyClinic")))) {
                    list.add(shown(b, doctor));
                }
            }
            return StartRoutes.paged(list, in, "list");
        });

        b.route("/api/doctorSpecialty/geDoctorSpecialtyList", in -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.table("doctorSpecialties")) {
                if (Backend.str(e.getAsJsonObject(), "dlType").equals(Backend.str(in, "dlType"))) {
                    list.add(e);
                }
            }
            return StartRoutes.paged(list, in, "list");
        });

        // The name and picture behind a chat account: an expert's, else a member's.
        b.route("/api/member/findUserByHXName", in -> {
            JsonObject doctor = b.find("doctors", "huanxin", Backend.str(in, "username"));
            JsonObject data = new JsonObject();
            if (doctor != null) {
                data.addProperty("username", Backend.str(doctor, "name"));
                data.addProperty("img", Backend.str(doctor, "img"));
                return data;
            }
            JsonObject user = b.find("users", "huanxinUsername", Backend.str(in, "username"));
            if (user == null) {
                return Backend.answer(1, "用户不存在");
            }
            data.addProperty("username", Backend.str(user, "nickname"));
            data.addProperty("img", Backend.str(user, "img"));
            return data;
        });

        b.route("/api/doctor/getHuanXinByName", in -> {
            JsonObject doctor = b.find("doctors", "huanxin", Backend.str(in, "name"));
            if (doctor == null) {
                return Backend.answer(1, "专家不存在");
            }
            JsonObject info = new JsonObject();
            info.addProperty("user_id", Backend.str(doctor, "id"));
            info.addProperty("img", Backend.str(doctor, "img"));
            info.addProperty("nickname", Backend.str(doctor, "name"));
            return Collections.singletonMap("huanXinInfoByUserId", info);
        });

        // The older chat screens save their whole chat (a JSON text) when they close, one per user, peer and source.
        b.route("/api/doctor/uploadChat", b.forUser("uid", "uid", (in, user) -> {
            JsonObject chat = savedChat(b, in);
            if (chat == null) {
                chat = new JsonObject();
                chat.addProperty("uid", Backend.str(in, "uid"));
                chat.addProperty("pid", Backend.str(in, "pid"));
                chat.addProperty("source", Backend.str(in, "source"));
                b.table("chatInfos").add(chat);
            }
            chat.addProperty("info", Backend.str(in, "info"));
            return Backend.answer(0, "保存成功");
        }));
        b.route("/api/doctor/getChatInfo", in -> {
            JsonObject chat = savedChat(b, in);
            return Collections.singletonMap("chat_info", chat == null ? "[]" : Backend.str(chat, "info"));
        });

        // One line of a doctor or lawyer chat. "2" is the line written before any expert of the group has
        // answered; a line to one expert of a group binds the user to that expert.
        Backend.Route saveLine = b.forUser("uid", "userId", (in, user) -> {
            JsonObject line = new JsonObject();
            for (String key : new String[]{"userId", "doctorId", "ref1", "ref2", "userChat", "chatInfo"}) {
                line.addProperty(key, Backend.str(in, key));
            }
            line.addProperty("createTime", PensionRoutes.now());
            b.table("doctorChats").add(line);
            if (!Backend.str(in, "ref2").isEmpty() && !Backend.str(in, "doctorId").isEmpty() && binding(b, in) == null) {
                JsonObject bound = new JsonObject();
                bound.addProperty("userId", Backend.str(in, "userId"));
                bound.addProperty("ref2", Backend.str(in, "ref2"));
                bound.addProperty("doctorId", Backend.str(in, "doctorId"));
                b.table("doctorBindings").add(bound);
            }
            return Backend.answer(0, "保存成功");
        });
        b.route("/api/doctor/saveYlDoctorUserChat", saveLine);
        b.route("/api/doctor/saveYlDoctorUserChat2", saveLine);

        // A user's lines of a group (ref2) or with one expert (doctorId), oldest first, an expert's with their name and picture.
        b.route("/api/doctor/getYlDoctorUserChatByUser", in -> {
            String key = Backend.str(in, "ref2").isEmpty() ? "doctorId" : "ref2";
            JsonArray lines = new JsonArray();
            for (JsonElement e : b.table("doctorChats")) {
                JsonObject line = e.getAsJsonObject();
                if (Backend.str(line, "userId").equals(Backend.str(in, "userId")) && Backend.str(line, key).equals(Backend.str(in, key))) {
                    JsonObject shown = line.deepCopy();
                    JsonObject doctor = b.find("doctors", "id", Backend.str(line, "doctorId"));
                    if (doctor != null && "2".equals(Backend.str(line, "userChat"))) {
                        shown.addProperty("doclawname", Backend.str(doctor, "name"));
                        shown.addProperty("doclawimg", Backend.str(doctor, "img"));
                    }
                    lines.add(shown);
                }
            }
            return Collections.singletonMap("ylDoctorUserChatList", lines);
        });

        // Unbinding: the user's expert of the group (ref2) is let go.
        b.route("/api/doctor/getDocAndLawIsJieBang", in -> {
            JsonObject bound = binding(b, in);
            if (bound == null) {
                return Backend.answer(0, "未绑定");
            }
            b.table("doctorBindings").remove(bound);
            return Backend.answer(0, "解绑成功");
        });

        b.route("/api/ylCustomerServiceUserChat/selectCustomerServiceUserChat", in -> {
            JsonArray lines = new JsonArray();
            for (JsonElement e : b.table("serviceChats")) {
                if (Backend.str(e.getAsJsonObject(), "userId").equals(Backend.str(in, "userId"))) {
                    lines.add(e);
                }
            }
            return Collections.singletonMap("ylCustomerServiceUserChats", lines);
        });
        b.route("/api/ylCustomerServiceUserChat/addCustomerServiceUserChat", b.forUser("uid", "userId", (in, user) -> {
            JsonObject line = new JsonObject();
            for (String key : new String[]{"userId", "lawyerId", "chatFlag", "userChat", "chatInfo"}) {
                line.addProperty(key, Backend.str(in, key));
            }
            line.addProperty("createTime", PensionRoutes.now());
            b.table("serviceChats").add(line);
            return Backend.answer(0, "发送成功");
        }));

        b.route("/api/doctor/userSickRecList", in -> {
            JsonArray list = new JsonArray();
            JsonArray recs = b.table("sickRecs");
            for (int i = recs.size() - 1; i >= 0; i--) {
                if (Backend.str(recs.get(i).getAsJsonObject(), "uid").equals(Backend.str(in, "uid"))) {
                    list.add(recs.get(i));
                }
            }
            return StartRoutes.paged(list, in, "list");
        });
        b.route("/api/doctor/saveUserSickRec", in -> {
            if (b.find("users", "uid", Backend.str(in, "uid")) == null) {
                return Backend.answer(1, "请先登录");
            }
            if (Backend.str(in, "remark").isEmpty() && Backend.str(in, "img").isEmpty()) {
                return Backend.answer(1, "请填写病历");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("id", Backend.nextId(b.table("sickRecs"), "id"));
            rec.addProperty("uid", Backend.str(in, "uid"));
            rec.addProperty("create_time", PensionRoutes.now());
            b.table("sickRecs").add(rec);
            write(rec, in);
            return Backend.answer(0, "上传成功");
        });
        b.route("/api/doctor/updateUserSickRec", in -> {
            JsonObject rec = ownRec(b, in);
            if (rec == null) {
                return Backend.answer(1, "档案不存在");
            }
            write(rec, in);
            return Backend.answer(0, "修改成功");
        });
        b.route("/api/doctor/deleteUserSickRec", in -> {
            JsonObject rec = ownRec(b, in);
            if (rec == null) {
                return Backend.answer(1, "档案不存在");
            }
            b.table("sickRecs").remove(rec);
            return Backend.answer(0, "删除成功");
        });
    }

    /** A doctor's row as the app reads it: the chat account under huanxinmap, the department under doctorSpecialty. */
    private static JsonObject shown(Backend b, JsonObject doctor) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "name", "img", "address", "doctorHospital", "doctorRemark", "doctorStatus"}) {
            out.addProperty(key, Backend.str(doctor, key));
        }
        JsonObject huanxin = new JsonObject();
        huanxin.addProperty("username", Backend.str(doctor, "huanxin"));
        out.add("huanxinmap", huanxin);
        JsonObject specialty = new JsonObject();
        JsonObject row = b.find("doctorSpecialties", "id", Backend.str(doctor, "specialtyClinic"));
        specialty.addProperty("spName", row == null ? "" : Backend.str(row, "spName"));
        out.add("doctorSpecialty", specialty);
        return out;
    }

    private static JsonObject savedChat(Backend b, JsonObject in) {
        for (JsonElement e : b.table("chatInfos")) {
            JsonObject chat = e.getAsJsonObject();
            if (Backend.str(chat, "uid").equals(Backend.str(in, "uid")) && Backend.str(chat, "pid").equals(Backend.str(in, "pid"))
                    && Backend.str(chat, "source").equals(Backend.str(in, "source"))) {
                return chat;
            }
        }
        return null;
    }

    private static JsonObject binding(Backend b, JsonObject in) {
        for (JsonElement e : b.table("doctorBindings")) {
            JsonObject bound = e.getAsJsonObject();
            if (Backend.str(bound, "userId").equals(Backend.str(in, "userId")) && Backend.str(bound, "ref2").equals(Backend.str(in, "ref2"))) {
                return bound;
            }
        }
        return null;
    }

    /** The record of the given id, if it is the given user's. */
    private static JsonObject ownRec(Backend b, JsonObject in) {
        JsonObject rec = b.find("sickRecs", "id", Backend.str(in, "id"));
        return rec != null && Backend.str(rec, "uid").equals(Backend.str(in, "uid")) ? rec : null;
    }

    /** The remarks (and their start as the title) and, when sent, the pictures of a record. */
    private static void write(JsonObject rec, JsonObject in) {
        String remark = Backend.str(in, "remark");
        rec.addProperty("remarks", remark);
        rec.addProperty("title", remark.length() > 10 ? remark.substring(0, 10) + "…" : remark);
        if (in.has("img")) {
            rec.addProperty("img", Backend.str(in, "img"));
        }
    }
}
