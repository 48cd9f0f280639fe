/*
 * Holds the result of a login: a jwt string, a long exp value and a UserDataBean with the user's
 * profile and account fields. Both classes are plain holders whose setters store values as given,
 * with no validation, change notification or parcelling. A field that is never set stays null for
 * strings and 0 for numbers.
 */
package com.cts.oct.model.bean;

public class LoginInfoBean {

    /**
     * jwt and exp are stored independently; nothing here checks that both are set or compares exp
     * with a clock.
     */
    private String jwt;
    private UserDataBean userData;
    /**
     * Held as a long, so values beyond the int range fit without overflow.
     */
    private long exp;

    public String getJwt() {
        return jwt;
    }

    public UserDataBean getUserData() {
        return userData;
    }

    public long getExp() {
        return exp;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    /**
     * Keeps the given reference, so changes made through it later are seen through getUserData.
     */
    public void setUserData(UserDataBean userData) {
        this.userData = userData;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    /**
     * Flat profile record whose flag-like fields are ints rather than booleans and whose date-like
     * fields are strings, so callers must interpret and parse them.
     */
    public static class UserDataBean {

        /**
         * studentid is an int, while studentno and centreid below are strings, so the two
         * identifiers are compared in different ways.
         */
        private int studentid;//用户id
        private String loginname;//用户名
        private String loginpwd;//密码
        private String loginpwdex;
        private String parentsemail;
        private String schoolname; //学校名称
        private String educationlevel; //教育程度
        private String firstname; //名
        private String lastname; //姓
        private String userextraregion;
        private String usersex; //用户性别
        private String userphonezone;
        private String userphoneno;
        private String useremail; //用户email
        private String usercountry_cn; //所在国家（中文）
        private String userregion_cn; //所在地区（中文）
        private String lastchange; //最后改变
        /**
         * logintimes and pwd_err are int counters that read 0 when never set.
         */
        private int logintimes; //登陆计数
        private String lastlogintime; //最后登陆时间
        private int pwd_err; // 密码错误计数
        private int userstatus; //用户状态
        private int istestuser; //是否测试用户
        private int deleted; //删除状态
        private String centreid;
        private String import_flag; //是否导入
        private String regtime; //注册时间
        private String userphoto; //用户头像路径
        private String firstname_cn; //名 中文
        private String lastname_cn; //姓 中文
        private String zip_code; //邮编
        /**
         * havesocial and social_active are int flags; social_uid and socialmediatype are separate
         * strings, and nothing here ties these four together.
         */
        private int havesocial; //启用社交媒体注册
        private String social_uid; //社交媒体id
        private String socialmediatype; //社交媒体类型
        private int social_active; //激活状态
        private String userregion;
        /**
         * show_score and show_report are plain ints; nothing here maps them to true or false, so
         * callers decide which values count as on.
         */
        private int show_score; //是否显示分数
        private int show_report; //是否显示报告
        private String updated; //最后提交时间
        private String created; //创建日期
        private int updateflag; //更新 判断标识
        /**
         * dayOfBirth, service_due_date and userage are strings, so whatever format is assigned is
         * kept unchanged and unchecked.
         */
        private String dayOfBirth; //生日
        private String service_due_date; //服务到期日期
        private int is_need_pay; //是否缴费
        private String userage; //用户年龄
        private int is_ignore_level; //是否忽略定级提示
        private String shipping_address_1; //地址
        private String shipping_address_2; //地址2
        private String studytime; //学习时间（年份）
        private String studentno;
        private String studytarget; //学习目标
        private String identityfile;
        /**
         * reg_noticed is an int; the tmp_ fields are strings with no link in this class to the
         * shipping_address fields.
         */
        private int reg_noticed;
        private String tmp_order_addr;
        private String tmp_order_post;
        private String tmp_pwd;
        private String tmp_order_city;
        private String tmp_order_country;

        /**
         * Each getter returns the stored value directly: a string that was never set returns null,
         * and an int returns 0.
         */
        public String getCentreid() {
            return centreid;
        }

        public String getCreated() {
            return created;
        }

        public String getDayOfBirth() {
            return dayOfBirth;
        }

        public int getDeleted() {
            return deleted;
        }

        public String getEducationlevel() {
            return educationlevel;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getFirstname_cn() {
            return firstname_cn;
        }

        /**
         * Flag getters such as this one return the raw int, not a boolean, so any value, including
         * negatives, can come back.
         */
        public int getHavesocial() {
            return havesocial;
        }

        public String getIdentityfile() {
            return identityfile;
        }

        public String getImport_flag() {
            return import_flag;
        }

        /**
         * Returns the raw int; the class does not define which values mean the prompt is ignored.
         */
        public int getIs_ignore_level() {
            return is_ignore_level;
        }

        public int getIs_need_pay() {
            return is_need_pay;
        }

        public int getIstestuser() {
            return istestuser;
        }

        public String getLastchange() {
            return lastchange;
        }

        public String getLastlogintime() {
            return lastlogintime;
        }

        public String getLastname() {
            return lastname;
        }

        public String getLastname_cn() {
            return lastname_cn;
        }

        public String getLoginname() {
            return loginname;
        }

        public String getLoginpwd() {
            return loginpwd;
        }

        public String getLoginpwdex() {
            return loginpwdex;
        }

        public int getLogintimes() {
            return logintimes;
        }

        public String getParentsemail() {
            return parentsemail;
        }

        /**
         * Returns the stored error count; nothing here resets it or limits its size.
         */
        public int getPwd_err() {
            return pwd_err;
        }

        public int getReg_noticed() {
            return reg_noticed;
        }

        public String getRegtime() {
            return regtime;
        }

        public String getSchoolname() {
            return schoolname;
        }

        public String getService_due_date() {
            return service_due_date;
        }

        public String getShipping_address_1() {
            return shipping_address_1;
        }

        public String getShipping_address_2() {
            return shipping_address_2;
        }

        public int getShow_report() {
            return show_report;
        }

        public int getShow_score() {
            return show_score;
        }

        public int getSocial_active() {
            return social_active;
        }

        public String getSocial_uid() {
            return social_uid;
        }

        public String getSocialmediatype() {
            return socialmediatype;
        }

        /**
         * Returns the int id, which stays 0 when never assigned.
         */
        public int getStudentid() {
            return studentid;
        }

        public String getStudentno() {
            return studentno;
        }

        public String getStudytarget() {
            return studytarget;
        }

        public String getStudytime() {
            return studytime;
        }

        public String getTmp_order_addr() {
            return tmp_order_addr;
        }

        public String getTmp_order_city() {
            return tmp_order_city;
        }

        public String getTmp_order_country() {
            return tmp_order_country;
        }

        public String getTmp_order_post() {
            return tmp_order_post;
        }

        public String getTmp_pwd() {
            return tmp_pwd;
        }

        public String getUpdated() {
            return updated;
        }

        public int getUpdateflag() {
            return updateflag;
        }

        public String getUserage() {
            return userage;
        }

        public String getUsercountry_cn() {
            return usercountry_cn;
        }

        public String getUseremail() {
            return useremail;
        }

        public String getUserextraregion() {
            return userextraregion;
        }

        public String getUserphoneno() {
            return userphoneno;
        }

        public String getUserphonezone() {
            return userphonezone;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public String getUserregion() {
            return userregion;
        }

        public String getUserregion_cn() {
            return userregion_cn;
        }

        public String getUsersex() {
            return usersex;
        }

        public int getUserstatus() {
            return userstatus;
        }

        public String getZip_code() {
            return zip_code;
        }

        /**
         * Setters assign without checks, so null, empty strings and negative ints are all stored
         * as given.
         */
        public void setCentreid(String centreid) {
            this.centreid = centreid;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setDayOfBirth(String dayOfBirth) {
            this.dayOfBirth = dayOfBirth;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setEducationlevel(String educationlevel) {
            this.educationlevel = educationlevel;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public void setFirstname_cn(String firstname_cn) {
            this.firstname_cn = firstname_cn;
        }

        public void setHavesocial(int havesocial) {
            this.havesocial = havesocial;
        }

        public void setIdentityfile(String identityfile) {
            this.identityfile = identityfile;
        }

        public void setImport_flag(String import_flag) {
            this.import_flag = import_flag;
        }

        public void setIs_ignore_level(int is_ignore_level) {
            this.is_ignore_level = is_ignore_level;
        }

        public void setIs_need_pay(int is_need_pay) {
            this.is_need_pay = is_need_pay;
        }

        public void setIstestuser(int istestuser) {
            this.istestuser = istestuser;
        }

        public void setLastchange(String lastchange) {
            this.lastchange = lastchange;
        }

        public void setLastlogintime(String lastlogintime) {
            this.lastlogintime = lastlogintime;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public void setLastname_cn(String lastname_cn) {
            this.lastname_cn = lastname_cn;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public void setLoginpwd(String loginpwd) {
            this.loginpwd = loginpwd;
        }

        public void setLoginpwdex(String loginpwdex) {
            this.loginpwdex = loginpwdex;
        }

        /**
         * Replaces the count instead of adding to it, so a caller that wants to increment must
         * read, add one and set.
         */
        public void setLogintimes(int logintimes) {
            this.logintimes = logintimes;
        }

        public void setParentsemail(String parentsemail) {
            this.parentsemail = parentsemail;
        }

        /**
         * Also a plain replace: passing 0 clears the counter, and nothing here increments it.
         */
        public void setPwd_err(int pwd_err) {
            this.pwd_err = pwd_err;
        }

        public void setReg_noticed(int reg_noticed) {
            this.reg_noticed = reg_noticed;
        }

        public void setRegtime(String regtime) {
            this.regtime = regtime;
        }

        public void setSchoolname(String schoolname) {
            this.schoolname = schoolname;
        }

        public void setService_due_date(String service_due_date) {
            this.service_due_date = service_due_date;
        }

        public void setShipping_address_1(String shipping_address_1) {
            this.shipping_address_1 = shipping_address_1;
        }

        public void setShipping_address_2(String shipping_address_2) {
            this.shipping_address_2 = shipping_address_2;
        }

        /**
         * Any int is accepted here and in setShow_score; no range is enforced.
         */
        public void setShow_report(int show_report) {
            this.show_report = show_report;
        }

        public void setShow_score(int show_score) {
            this.show_score = show_score;
        }

        public void setSocial_active(int social_active) {
            this.social_active = social_active;
        }

        public void setSocial_uid(String social_uid) {
            this.social_uid = social_uid;
        }

        public void setSocialmediatype(String socialmediatype) {
            this.socialmediatype = socialmediatype;
        }

        /**
         * Takes an int, unlike setStudentno, which takes a string.
         */
        public void setStudentid(int studentid) {
            this.studentid = studentid;
        }

        public void setStudentno(String studentno) {
            this.studentno = studentno;
        }

        public void setStudytarget(String studytarget) {
            this.studytarget = studytarget;
        }

        public void setStudytime(String studytime) {
            this.studytime = studytime;
        }

        /**
         * The tmp_order_ setters each store one part independently, so a partly filled set is
         * possible.
         */
        public void setTmp_order_addr(String tmp_order_addr) {
            this.tmp_order_addr = tmp_order_addr;
        }

        public void setTmp_order_city(String tmp_order_city) {
            this.tmp_order_city = tmp_order_city;
        }

        public void setTmp_order_country(String tmp_order_country) {
            this.tmp_order_country = tmp_order_country;
        }

        public void setTmp_order_post(String tmp_order_post) {
            this.tmp_order_post = tmp_order_post;
        }

        /**
         * Stores the string unchanged, like the other setters, with no transformation.
         */
        public void setTmp_pwd(String tmp_pwd) {
            this.tmp_pwd = tmp_pwd;
        }

        /**
         * updated and created are stored as the strings given, with no parsing or ordering check
         * between them.
         */
        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setUpdateflag(int updateflag) {
            this.updateflag = updateflag;
        }

        public void setUserage(String userage) {
            this.userage = userage;
        }

        public void setUsercountry_cn(String usercountry_cn) {
            this.usercountry_cn = usercountry_cn;
        }

        public void setUseremail(String useremail) {
            this.useremail = useremail;
        }

        public void setUserextraregion(String userextraregion) {
            this.userextraregion = userextraregion;
        }

        public void setUserphoneno(String userphoneno) {
            this.userphoneno = userphoneno;
        }

        public void setUserphonezone(String userphonezone) {
            this.userphonezone = userphonezone;
        }

        public void setUserphoto(String userphoto) {
            this.userphoto = userphoto;
        }

        public void setUserregion(String userregion) {
            this.userregion = userregion;
        }

        public void setUserregion_cn(String userregion_cn) {
            this.userregion_cn = userregion_cn;
        }

        /**
         * usersex is a free string, so no set of allowed values is enforced.
         */
        public void setUsersex(String usersex) {
            this.usersex = usersex;
        }

        public void setUserstatus(int userstatus) {
            this.userstatus = userstatus;
        }

        /**
         * zip_code is a string, so leading zeros and letters are kept as given.
         */
        public void setZip_code(String zip_code) {
            this.zip_code = zip_code;
        }
    }
}
