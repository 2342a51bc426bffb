/* Part of the shop backend's stand-in (see ShopBackend): Community: posts, comments, likes, collects, rewards. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.imageio.ImageIO;

final class CommunityApi {

    /** 帖子图片的地址前缀（上传的图片按帖子编号和序号命名） */
    private static final String IMAGE_BASE = "http://www.community-shop.example/shequ/images/";

    private CommunityApi() {
    }

    static void register(Map<String, ShopBackend.Handler> routes) {
        routes.put("/api/shequ/clubHome.do", CommunityApi::clubHome);
        routes.put("/api/shequ/diyHome.do", CommunityApi::diyHome);
        routes.put("/api/shequ/listPostByCat.do", CommunityApi::listPostByCat);
        routes.put("/api/shequ/morePostList.do", CommunityApi::morePostList);
        routes.put("/api/shequ/searchPost.do", CommunityApi::searchPost);
        routes.put("/api/shequ/myHome.do", CommunityApi::myHome);
        routes.put("/api/shequ/my-thumb-up.do", CommunityApi::myThumbUp);
        routes.put("/api/shequ/myFavorite.do", CommunityApi::myFavorite);
        routes.put("/api/shequ/myComments.do", CommunityApi::myComments);
        routes.put("/api/shequ/releasePrepare.do", CommunityApi::releasePrepare);
        routes.put("/api/shequ/releasePost.do", CommunityApi::releasePost);
        routes.put("/api/shequ/postDeteil.do", CommunityApi::postDetail);
        routes.put("/api/shequ/comments-list.do", CommunityApi::commentsList);
        routes.put("/api/shequ/comments-detail.do", CommunityApi::commentsDetail);
        routes.put("/api/shequ/add-comment.do", CommunityApi::addComment);
        routes.put("/api/shequ/reply-comment.do", CommunityApi::replyComment);
        routes.put("/api/shequ/thumbUp.do", CommunityApi::thumbUp);
        routes.put("/api/shequ/thumbUp-comment.do", CommunityApi::thumbUpComment);
        routes.put("/api/shequ/favorite.do", CommunityApi::favorite);
        routes.put("/api/shequ/enter-reward.do", CommunityApi::enterReward);
        routes.put("/api/shequ/post-reward.do", CommunityApi::postReward);
    }

    // ---------------------------------------------------------------- 列表

    /** 俱乐部首页：横幅、分类、热帖、最新帖 */
    static JsonObject clubHome(ShopBackend.Request r) {
        JsonObject result = new JsonObject();
        result.add("advList", banners("club"));
        JsonArray cats = new JsonArray();
        for (JsonElement cat : ShopBackend.table("post_cats")) {
            cats.add(cat.deepCopy());
        }
        result.add("catList", cats);
        result.add("hotList", ShopBackend.page(posts(1, true, null, null), 1, 5));
        result.add("newList", ShopBackend.page(posts(1, false, null, null), 1, 10));
        return ShopBackend.ok("获取成功", result);
    }

    /** DIY 首页：横幅、热帖、最新帖 */
    static JsonObject diyHome(ShopBackend.Request r) {
        JsonObject result = new JsonObject();
        result.add("advList", banners("diy"));
        result.add("hotList", ShopBackend.page(posts(2, true, null, null), 1, 5));
        result.add("newList", ShopBackend.page(posts(2, false, null, null), 1, 10));
        return ShopBackend.ok("获取成功", result);
    }

    /** 一个分类的帖子，分页 */
    static JsonObject listPostByCat(ShopBackend.Request r) {
        String catId = r.require("cat_id", "请选择分类");
        if (ShopBackend.find(ShopBackend.table("post_cats"), "cat_id", catId) == null) {
            throw new ShopBackend.Refusal("分类不存在");
        }
        JsonObject result = paged(r, "pageNo", posts(1, false, catId, null), "postList");
        result.add("topList", new JsonArray());
        return ShopBackend.ok("获取成功", result);
    }

    /** 热帖（is_hot=1）或全部最新帖，按帖子类型，分页 */
    static JsonObject morePostList(ShopBackend.Request r) {
        int type = number(r.require("post_type", "帖子类型不正确"));
        boolean hot = "1".equals(r.params.get("is_hot"));
        return ShopBackend.ok("获取成功", paged(r, "pageNo", posts(type, hot, null, null), "postList"));
    }

    /** 标题或内容含关键字的帖子，分页 */
    static JsonObject searchPost(ShopBackend.Request r) {
        String keyword = r.require("keyword", "请输入搜索内容");
        JsonArray found = posts(0, false, null, keyword);
        JsonObject result = paged(r, "page", found, "postList");
        result.addProperty("totalCount", found.size());
        return ShopBackend.ok("获取成功", result);
    }

    // ---------------------------------------------------------------- 我的

    /** 我的帖子和我评论、收藏、点赞的数目 */
    static JsonObject myHome(ShopBackend.Request r) {
        int me = id(ShopBackend.member(r));
        JsonArray mine = new JsonArray();
        for (JsonElement post : newestFirst(ShopBackend.table("posts"))) {
            if (intOf(post, "member_id") == me) {
                mine.add(summary(post.getAsJsonObject()));
            }
        }
        JsonObject result = paged(r, "page", mine, "postList");
        result.addProperty("comments_num", ofMember(ShopBackend.table("post_comments"), me).size());
        result.addProperty("favorite_num", ofMember(ShopBackend.table("post_favorites"), me).size());
        result.addProperty("thumb_up_num", ofMember(ShopBackend.table("post_thumb_ups"), me).size());
        return ShopBackend.ok("获取成功", result);
    }

    /** 我点过赞的帖子，最近的在前 */
    static JsonObject myThumbUp(ShopBackend.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement thumb : newestFirst(ofMember(ShopBackend.table("post_thumb_ups"), id(ShopBackend.member(r))))) {
            JsonObject item = summaryOf(thumb);
            item.addProperty("uname", ShopBackend.string(item, "member_name"));
            item.add("thumb_up_time", thumb.getAsJsonObject().get("create_time"));
            list.add(item);
        }
        return ShopBackend.ok("获取成功", paged(r, "pageNo", list, "thumbupList"));
    }

    /** 我收藏的帖子，最近的在前 */
    static JsonObject myFavorite(ShopBackend.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement favorite : newestFirst(ofMember(ShopBackend.table("post_favorites"), id(ShopBackend.member(r))))) {
            JsonObject item = summaryOf(favorite);
            item.addProperty("uname", ShopBackend.string(item, "member_name"));
            list.add(item);
        }
        return ShopBackend.ok("获取成功", paged(r, "pageNo", list, "favoriteList"));
    }

    /** 我的评论和回复，连同所在的帖子，最近的在前 */
    static JsonObject myComments(ShopBackend.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement comment : newestFirst(ofMember(ShopBackend.table("post_comments"), id(ShopBackend.member(r))))) {
            JsonObject item = summaryOf(comment);
            item.addProperty("uname", ShopBackend.string(item, "member_name"));
            item.add("comm_content", comment.getAsJsonObject().get("content"));
            item.add("comm_time", comment.getAsJsonObject().get("create_time"));
            list.add(item);
        }
        return ShopBackend.ok("获取成功", paged(r, "pageNo", list, "commList"));
    }

    // ---------------------------------------------------------------- 发帖

    /** 发帖前：可选的标签和分类 */
    static JsonObject releasePrepare(ShopBackend.Request r) {
        JsonObject result = new JsonObject();
        result.add("tagList", ShopBackend.table("post_tags").deepCopy());
        JsonArray cats = new JsonArray();
        for (JsonElement cat : ShopBackend.table("post_cats")) {
            JsonObject item = new JsonObject();
            item.add("cat_id", cat.getAsJsonObject().get("cat_id"));
            item.add("cat_name", cat.getAsJsonObject().get("cat_name"));
            cats.add(item);
        }
        result.add("catList", cats);
        return ShopBackend.ok("获取成功", result);
    }

    /** 发帖：标题、内容、分类（俱乐部帖）、标签和图片 */
    static JsonObject releasePost(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        int type = number(r.require("post_type", "帖子类型不正确"));
        if (type != 1 && type != 2) {
            throw new ShopBackend.Refusal("帖子类型不正确");
        }
        String catId = r.params.get("cat_id");
        if (type == 1 && ShopBackend.find(ShopBackend.table("post_cats"), "cat_id", catId) == null) {
            throw new ShopBackend.Refusal("请选择分类");
        }
        String title = r.require("title", "请输入标题");
        String content = r.require("content", "请输入内容");
        JsonArray posts = ShopBackend.table("posts");
        int postId = ShopBackend.nextId(posts, "post_id");
        JsonObject post = new JsonObject();
        post.addProperty("post_id", postId);
        post.addProperty("post_type", type);
        post.addProperty("cat_id", type == 1 ? number(catId) : 0);
        post.addProperty("member_id", id(member));
        post.addProperty("title", title);
        post.addProperty("content", content);
        JsonArray tags = new JsonArray();
        String tagId = r.params.get("tag_id");
        if (tagId != null && ShopBackend.find(ShopBackend.table("post_tags"), "tag_id", tagId) != null) {
            tags.add(number(tagId));
        }
        post.add("tag_ids", tags);
        JsonArray images = new JsonArray();
        for (byte[] file : r.files.values()) {
            JsonObject image = new JsonObject();
            image.addProperty("post_image", IMAGE_BASE + postId + "-" + (images.size() + 1) + ".jpg");
            try {
                BufferedImage picture = ImageIO.read(new ByteArrayInputStream(file));
                if (picture == null) {
                    throw new ShopBackend.Refusal("图片格式不正确");
                }
                image.addProperty("width", String.valueOf(picture.getWidth()));
                image.addProperty("height", String.valueOf(picture.getHeight()));
            } catch (IOException e) {
                throw new ShopBackend.Refusal("图片格式不正确");
            }
            images.add(image);
        }
        post.add("images", images);
        post.addProperty("create_time", now());
        post.addProperty("read_num", 0);
        post.addProperty("is_hot", 0);
        posts.add(post);
        return ShopBackend.ok("发布成功", null);
    }

    // ---------------------------------------------------------------- 帖子详情和评论

    /** 帖子详情（阅读数加一）；带 token 时给出这位会员是否点赞、收藏 */
    static JsonObject postDetail(ShopBackend.Request r) {
        JsonObject post = post(r.params.get("post_id"));
        int viewer = id(ShopBackend.viewer(r));
        int postId = intOf(post, "post_id");
        post.addProperty("read_num", intOf(post, "read_num") + 1);
        JsonObject author = author(post);
        JsonObject result = new JsonObject();
        result.add("uname", author.get("nickname"));
        result.add("face", author.get("face"));
        result.add("title", post.get("title"));
        result.add("content", post.get("content"));
        result.add("create_time", post.get("create_time"));
        result.add("read_num", post.get("read_num"));
        JsonArray thumbs = ofPost(ShopBackend.table("post_thumb_ups"), "post_id", postId);
        result.addProperty("thumb_up_num", thumbs.size());
        result.addProperty("is_thumb_up", ofMember(thumbs, viewer).size());
        result.addProperty("is_favorite", ofMember(ofPost(ShopBackend.table("post_favorites"), "post_id", postId), viewer).size());
        JsonArray rewards = ofPost(ShopBackend.table("post_rewards"), "post_id", postId);
        result.addProperty("reward_num", rewards.size());
        JsonArray faces = new JsonArray();
        for (JsonElement reward : rewards) {
            JsonObject face = new JsonObject();
            face.add("reward_face", memberOf(reward).get("face"));
            faces.add(face);
        }
        result.add("rewardList", faces);
        result.addProperty("current_member_id", viewer);
        result.add("post_member_id", post.get("member_id"));
        JsonArray recommended = new JsonArray();
        for (JsonElement other : posts(intOf(post, "post_type"), false, null, null)) {
            if (intOf(other, "post_id") != postId && recommended.size() < 3) {
                recommended.add(other);
            }
        }
        result.add("recomList", recommended);
        JsonArray tags = new JsonArray();
        for (JsonElement tagId : post.getAsJsonArray("tag_ids")) {
            tags.add(ShopBackend.find(ShopBackend.table("post_tags"), "tag_id", tagId.getAsString()).deepCopy());
        }
        result.add("tagList", tags);
        result.add("advList", banners("post"));
        result.add("imageList", post.get("images").deepCopy());
        return ShopBackend.ok("获取成功", result);
    }

    /** 帖子的评论（最新的在前，分页），每条带第一条回复和回复数 */
    static JsonObject commentsList(ShopBackend.Request r) {
        int postId = intOf(post(r.params.get("post_id")), "post_id");
        int viewer = id(ShopBackend.viewer(r));
        JsonArray list = new JsonArray();
        for (JsonElement comment : newestFirst(ofPost(ShopBackend.table("post_comments"), "post_id", postId))) {
            if (intOf(comment, "parent_id") == 0) {
                JsonObject item = comment(comment.getAsJsonObject(), viewer);
                JsonArray replies = ofPost(ShopBackend.table("post_comments"), "parent_id", intOf(comment, "comments_id"));
                item.addProperty("reply_num", replies.size());
                JsonArray children = new JsonArray();
                for (JsonElement reply : replies) {
                    JsonObject child = new JsonObject();
                    child.add("uname", memberOf(reply).get("nickname"));
                    child.add("content", reply.getAsJsonObject().get("content"));
                    children.add(child);
                }
                item.add("children", children);
                list.add(item);
            }
        }
        return ShopBackend.ok("获取成功", paged(r, "page", list, "commentsList"));
    }

    /** 一条评论：先是评论本身，再是它的回复；以及给评论点赞的人 */
    static JsonObject commentsDetail(ShopBackend.Request r) {
        JsonObject comment = comment(r.params.get("comments_id"));
        int viewer = id(ShopBackend.viewer(r));
        JsonArray list = new JsonArray();
        list.add(comment(comment, viewer));
        for (JsonElement reply : ofPost(ShopBackend.table("post_comments"), "parent_id", intOf(comment, "comments_id"))) {
            list.add(comment(reply.getAsJsonObject(), viewer));
        }
        JsonArray faces = new JsonArray();
        for (JsonElement thumb : ofPost(ShopBackend.table("comment_thumb_ups"), "comments_id", intOf(comment, "comments_id"))) {
            JsonObject face = new JsonObject();
            face.add("face", memberOf(thumb).get("face"));
            faces.add(face);
        }
        JsonObject result = new JsonObject();
        result.add("commentsList", list);
        result.add("thumbUpList", faces);
        return ShopBackend.ok("获取成功", result);
    }

    /** 评论帖子 */
    static JsonObject addComment(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        JsonObject post = post(r.params.get("post_id"));
        String content = r.require("content", "请输入评论内容");
        saveComment(member, intOf(post, "post_id"), 0, content);
        return ShopBackend.ok("评论成功", null);
    }

    /** 回复一条评论（回复挂在顶层评论下） */
    static JsonObject replyComment(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        JsonObject comment = comment(r.params.get("comment_id"));
        String content = r.require("content", "请输入内容");
        int parent = intOf(comment, "parent_id") == 0 ? intOf(comment, "comments_id") : intOf(comment, "parent_id");
        saveComment(member, intOf(comment, "post_id"), parent, content);
        return ShopBackend.ok("回复成功", null);
    }

    // ---------------------------------------------------------------- 点赞、收藏、打赏

    /** 给帖子点赞，再点一次取消 */
    static JsonObject thumbUp(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        int postId = intOf(post(r.params.get("post_id")), "post_id");
        return toggle(ShopBackend.table("post_thumb_ups"), "post_id", postId, member, "is_thumb_up", "点赞成功", "已取消点赞");
    }

    /** 给评论点赞，再点一次取消 */
    static JsonObject thumbUpComment(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        int commentId = intOf(comment(r.params.get("comments_id")), "comments_id");
        return toggle(ShopBackend.table("comment_thumb_ups"), "comments_id", commentId, member, "is_thumb_up", "点赞成功", "已取消点赞");
    }

    /** 收藏帖子，再点一次取消 */
    static JsonObject favorite(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        int postId = intOf(post(r.params.get("post_id")), "post_id");
        return toggle(ShopBackend.table("post_favorites"), "post_id", postId, member, "is_favorite", "收藏成功", "已取消收藏");
    }

    /** 进入打赏：帖子在，且不是自己的 */
    static JsonObject enterReward(ShopBackend.Request r) {
        rewardable(ShopBackend.member(r), post(r.params.get("post_id")));
        return ShopBackend.ok("可以打赏", null);
    }

    /** 打赏：核对支付密码，从零钱（advance）里扣除金额，记下这次打赏 */
    static JsonObject postReward(ShopBackend.Request r) {
        JsonObject member = ShopBackend.member(r);
        JsonObject post = post(r.params.get("post_id"));
        rewardable(member, post);
        BigDecimal money;
        try {
            money = new BigDecimal(r.require("money", "请输入打赏金额"));
        } catch (NumberFormatException e) {
            throw new ShopBackend.Refusal("打赏金额不正确");
        }
        if (money.signum() <= 0 || money.scale() > 2) {
            throw new ShopBackend.Refusal("打赏金额不正确");
        }
        String payPassword = ShopBackend.string(member, "paypassword");
        if (payPassword == null || payPassword.isEmpty()) {
            return ShopBackend.ok("您尚未设置支付密码，请先设置支付密码后再打赏！", null);
        }
        if (!payPassword.equals(r.params.get("pay_pwd"))) {
            throw new ShopBackend.Refusal("支付密码错误");
        }
        BigDecimal advance = member.get("advance").getAsBigDecimal();
        if (advance.compareTo(money) < 0) {
            throw new ShopBackend.Refusal("余额不足");
        }
        member.addProperty("advance", advance.subtract(money).doubleValue());
        JsonObject reward = new JsonObject();
        reward.addProperty("post_id", intOf(post, "post_id"));
        reward.addProperty("member_id", id(member));
        reward.addProperty("money", money.doubleValue());
        reward.addProperty("create_time", now());
        ShopBackend.table("post_rewards").add(reward);
        return ShopBackend.ok("打赏成功", null);
    }

    // ---------------------------------------------------------------- 共用

    /** 类型（0 为全部）、是否只要热帖、分类、关键字筛出的帖子摘要，最新的在前 */
    private static JsonArray posts(int type, boolean hot, String catId, String keyword) {
        JsonArray list = new JsonArray();
        for (JsonElement element : newestFirst(ShopBackend.table("posts"))) {
            JsonObject post = element.getAsJsonObject();
            if ((type == 0 || intOf(post, "post_type") == type) && (!hot || intOf(post, "is_hot") == 1)
                    && (catId == null || catId.equals(ShopBackend.string(post, "cat_id")))
                    && (keyword == null || ShopBackend.string(post, "title").contains(keyword)
                    || ShopBackend.string(post, "content").contains(keyword))) {
                list.add(summary(post));
            }
        }
        return list;
    }

    /** 列表里的一个帖子：编号、标题、首图、作者、时间、阅读数 */
    private static JsonObject summary(JsonObject post) {
        JsonObject item = new JsonObject();
        item.add("post_id", post.get("post_id"));
        item.add("title", post.get("title"));
        JsonArray images = post.getAsJsonArray("images");
        item.addProperty("image", images.size() == 0 ? "" : ShopBackend.string(images.get(0).getAsJsonObject(), "post_image"));
        item.add("member_name", author(post).get("nickname"));
        item.add("create_time", post.get("create_time"));
        item.add("read_num", post.get("read_num"));
        return item;
    }

    /** 一条点赞、收藏或评论所在帖子的摘要 */
    private static JsonObject summaryOf(JsonElement row) {
        return summary(post(ShopBackend.string(row.getAsJsonObject(), "post_id")));
    }

    private static JsonObject comment(JsonObject comment, int viewer) {
        JsonArray thumbs = ofPost(ShopBackend.table("comment_thumb_ups"), "comments_id", intOf(comment, "comments_id"));
        JsonObject member = memberOf(comment);
        JsonObject item = new JsonObject();
        item.add("comments_id", comment.get("comments_id"));
        item.add("uname", member.get("nickname"));
        item.add("face", member.get("face"));
        item.add("create_time", comment.get("create_time"));
        item.add("content", comment.get("content"));
        item.addProperty("thumb_up_num", thumbs.size());
        item.addProperty("is_thumb_up", ofMember(thumbs, viewer).size());
        return item;
    }

    private static void saveComment(JsonObject member, int postId, int parentId, String content) {
        JsonArray comments = ShopBackend.table("post_comments");
        JsonObject comment = new JsonObject();
        comment.addProperty("comments_id", ShopBackend.nextId(comments, "comments_id"));
        comment.addProperty("post_id", postId);
        comment.addProperty("parent_id", parentId);
        comment.addProperty("member_id", id(member));
        comment.addProperty("content", content);
        comment.addProperty("create_time", now());
        comments.add(comment);
    }

    /** 会员在 rows 里对 field=id 有记录就删掉（is=0），没有就加上（is=1） */
    private static JsonObject toggle(JsonArray rows, String field, int id, JsonObject member, String flag,
                                     String onMsg, String offMsg) {
        JsonArray mine = ofMember(ofPost(rows, field, id), id(member));
        JsonObject result = new JsonObject();
        if (mine.size() > 0) {
            rows.remove(mine.get(0));
            result.addProperty(flag, 0);
            return ShopBackend.ok(offMsg, result);
        }
        JsonObject row = new JsonObject();
        row.addProperty(field, id);
        row.addProperty("member_id", id(member));
        row.addProperty("create_time", now());
        rows.add(row);
        result.addProperty(flag, 1);
        return ShopBackend.ok(onMsg, result);
    }

    private static void rewardable(JsonObject member, JsonObject post) {
        if (intOf(post, "member_id") == id(member)) {
            throw new ShopBackend.Refusal("自己的帖子不能打赏");
        }
    }

    private static JsonObject post(String postId) {
        JsonObject post = ShopBackend.find(ShopBackend.table("posts"), "post_id", postId);
        if (post == null) {
            throw new ShopBackend.Refusal("帖子不存在");
        }
        return post;
    }

    private static JsonObject comment(String commentId) {
        JsonObject comment = ShopBackend.find(ShopBackend.table("post_comments"), "comments_id", commentId);
        if (comment == null) {
            throw new ShopBackend.Refusal("评论不存在");
        }
        return comment;
    }

    private static JsonObject author(JsonObject post) {
        return ShopBackend.find(ShopBackend.data.getAsJsonArray("members"), "memberid", ShopBackend.string(post, "member_id"));
    }

    private static JsonObject memberOf(JsonElement row) {
        return ShopBackend.find(ShopBackend.data.getAsJsonArray("members"), "memberid",
                ShopBackend.string(row.getAsJsonObject(), "member_id"));
    }

    private static JsonArray banners(String place) {
        JsonArray list = new JsonArray();
        for (JsonElement banner : ShopBackend.table("community_banners")) {
            if (place.equals(ShopBackend.string(banner.getAsJsonObject(), "place"))) {
                JsonObject item = banner.deepCopy().getAsJsonObject();
                item.remove("place");
                list.add(item);
            }
        }
        return list;
    }

    private static JsonArray ofPost(JsonArray rows, String field, int id) {
        JsonArray list = new JsonArray();
        for (JsonElement row : rows) {
            if (intOf(row, field) == id) {
                list.add(row);
            }
        }
        return list;
    }

    private static JsonArray ofMember(JsonArray rows, int memberId) {
        return ofPost(rows, "member_id", memberId);
    }

    /** 按加入的先后倒排：后加入的在前 */
    private static JsonArray newestFirst(JsonArray rows) {
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            list.add(rows.get(i));
        }
        return list;
    }

    /** 第 pageParam 页（每页 pageSize 条，默认 10）放在 name 下，连同总页数 */
    private static JsonObject paged(ShopBackend.Request r, String pageParam, JsonArray rows, String name) {
        int page = r.params.containsKey(pageParam) ? number(r.params.get(pageParam)) : 1;
        int size = r.params.containsKey("pageSize") ? number(r.params.get("pageSize")) : 10;
        if (page < 1 || size < 1) {
            throw new ShopBackend.Refusal("分页参数不正确");
        }
        JsonObject result = new JsonObject();
        result.add(name, ShopBackend.page(rows, page, size));
        result.addProperty("totalPageCount", (rows.size() + size - 1) / size);
        return result;
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            throw new ShopBackend.Refusal("参数不正确：" + value);
        }
    }

    private static int intOf(JsonElement row, String field) {
        JsonElement value = row.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static int id(JsonObject member) {
        return member == null ? 0 : intOf(member, "memberid");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
