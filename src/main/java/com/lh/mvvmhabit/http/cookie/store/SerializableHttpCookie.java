/*
 * Lets an OkHttp Cookie go through Java serialization. Both cookie fields are transient, and
 * writeObject and readObject move each attribute by hand, in one fixed order that both must share.
 * Writing uses the cookie given to the constructor. Reading rebuilds a new Cookie with
 * Cookie.Builder into clientCookie, and getCookie prefers that rebuilt cookie.
 */
package com.lh.mvvmhabit.http.cookie.store;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * <p>描述：用来实现Cookie序列化的类</p>
 * 不能直接用于序列化，因为 Cookie没有实现Serializable
 */


public class SerializableHttpCookie implements Serializable {
    public SerializableHttpCookie(Cookie cookie) {
        this.cookie = cookie;
    }
    //序列化唯一标识符的类字段常量
    private static final long serialVersionUID = 6374381323722046732L;
    //反序列化后得到的Cookie
    private transient Cookie clientCookie;
    //对Cookie进行引用，用于实现Cookie的序列化
    private final transient Cookie cookie;

    /**
     * After deserialization the transient cookie field is left null, so the rebuilt clientCookie
     * is returned. For an instance built directly, clientCookie is null and the original cookie is
     * returned.
     */
    public Cookie getCookie() {
        Cookie bestCookie = this.cookie;
        if (this.clientCookie != null) {
            bestCookie = this.clientCookie;
        }
        return bestCookie;
    }

    /**
     * 自定义反序列化规则
     * 对数据流进行读取 相当于输入
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        //输入流读取的顺序和输出流的写入顺序对应
        //写入顺序：名称->值->过期时间->域名->路径->secure->httpOnly->hostOnly->persistent

        //读取名称
        String name = (String) in.readObject();
        //读取值
        String value = (String) in.readObject();

        // Expiry is a long in milliseconds, read with readLong to match writeLong.
        long expiresAt = in.readLong();
        //读取域名
        String domain = (String) in.readObject();
        //读取路径
        String path = (String) in.readObject();

        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();

        //persistent 由过期时间决定，读取后丢弃
        in.readBoolean();

        Cookie.Builder builder = (new Cookie.Builder()).name(name).value(value).expiresAt(expiresAt);

        // hostOnly selects hostOnlyDomain, so the rebuilt cookie matches only that exact host and
        // not its subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);

        builder = builder.path(path);

        builder = secure ? builder.secure() : builder;

        builder = httpOnly ? builder.httpOnly() : builder;

        //将反序列化得到的Cookie赋值给clientCookie
        this.clientCookie = builder.build();
    }

    /**
     * 自定义的序列化规则的方法
     * 对数据流进行写 相当于输出
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Each write here pairs with one read in readObject, so adding or reordering a field must
        // change both methods together.
        out.writeObject(this.cookie.name());
        out.writeObject(this.cookie.value());
        out.writeLong(this.cookie.expiresAt());
        out.writeObject(this.cookie.domain());
        out.writeObject(this.cookie.path());
        out.writeBoolean(this.cookie.secure());
        out.writeBoolean(this.cookie.httpOnly());
        out.writeBoolean(this.cookie.hostOnly());
        // Written only to keep the stream layout; readObject reads this value and discards it.
        out.writeBoolean(this.cookie.persistent());

    }
}
