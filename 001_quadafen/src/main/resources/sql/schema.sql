-- MyWork schema (PostgreSQL). Load once into an empty database, then seed.sql.

-- String keys: a 4-letter prefix, yyyyMMddHHmmss and a 4-digit counter (USGR201003080505220000).
CREATE SEQUENCE key_seq;

CREATE FUNCTION make_key(prefix varchar) RETURNS varchar AS $$
  SELECT prefix || to_char(clock_timestamp(), 'YYYYMMDDHH24MISS')
         || lpad((nextval('key_seq') % 10000)::text, 4, '0')
$$ LANGUAGE sql;

-- == user ==

CREATE TABLE users (
  no varchar(22) PRIMARY KEY,
  user_id varchar(50) NOT NULL UNIQUE,
  password varchar(64),
  user_name varchar(100),
  email varchar(100),
  resign char(1) NOT NULL DEFAULT '0',
  reg_date timestamp NOT NULL DEFAULT now()
);

CREATE TABLE user_group (
  no varchar(22) PRIMARY KEY,
  user_group_name varchar(100) NOT NULL,
  parent_group varchar(22),
  description varchar(400)
);

-- a user in a user group
CREATE TABLE user_group_info (
  no varchar(22) PRIMARY KEY,
  user_no varchar(22) NOT NULL REFERENCES users(no) ON DELETE CASCADE,
  assigned_group varchar(22) NOT NULL REFERENCES user_group(no) ON DELETE CASCADE
);


-- == right ==

CREATE TABLE access_group (
  no varchar(22) PRIMARY KEY,
  access_group_name varchar(100) NOT NULL UNIQUE,
  description varchar(400)
);

-- a member of an access group: a user group (type 1) or a user (type 3), statics.UserType
CREATE TABLE access_group_info (
  no varchar(22) PRIMARY KEY,
  access_group_no varchar(22) NOT NULL REFERENCES access_group(no) ON DELETE CASCADE,
  assigned_group_type int NOT NULL DEFAULT 1,
  assigned_user_group_no varchar(22) NOT NULL
);

-- networks an access group is limited to: address and netmask as 32-character binary strings
CREATE TABLE access_group_network (
  no varchar(22) PRIMARY KEY,
  access_group_no varchar(22) NOT NULL REFERENCES access_group(no) ON DELETE CASCADE,
  assigned_ip varchar(32) NOT NULL,
  assigned_netmask varchar(32) NOT NULL,
  assigned_network_name varchar(100),
  assigned_network_description varchar(400)
);

-- Every (group type, group no) a user reaches, as a grant names it (statics.UserType):
-- the user itself (3), each of its user groups (1), each access group holding either (2).
CREATE VIEW user_access_group (user_no, access_group_type, access_group_no) AS
  SELECT u.no, 3, u.no FROM users u
  UNION
  SELECT ugi.user_no, 1, ugi.assigned_group FROM user_group_info ugi
  UNION
  SELECT ugi.user_no, 2, agi.access_group_no
    FROM user_group_info ugi
    JOIN access_group_info agi ON agi.assigned_group_type = 1 AND agi.assigned_user_group_no = ugi.assigned_group
  UNION
  SELECT agi.assigned_user_group_no, 2, agi.access_group_no
    FROM access_group_info agi WHERE agi.assigned_group_type = 3;


-- == action ==

-- a method group: the action name of a request path (e.g. board)
CREATE TABLE my_work_action_group (
  no varchar(22) PRIMARY KEY,
  method_group_name varchar(100) NOT NULL UNIQUE
);

-- a method (the request's mode) of a method group
CREATE TABLE my_work_action (
  no varchar(22) PRIMARY KEY,
  method_group varchar(22) NOT NULL REFERENCES my_work_action_group(no) ON DELETE CASCADE,
  method_name varchar(100) NOT NULL,
  is_default varchar(1),
  help_url varchar(400),
  UNIQUE (method_group, method_name)
);

-- a grant of an action to a group (statics.UserType) named by assigned_access_group
CREATE TABLE action_access_info (
  no varchar(22) PRIMARY KEY,
  action_no varchar(22) NOT NULL REFERENCES my_work_action(no) ON DELETE CASCADE,
  access_group_type int NOT NULL,
  assigned_access_group varchar(22) NOT NULL
);


-- == menu ==

-- menu group 1 holds the top menus (BaseAction, BaseAdvice); seed.sql makes it
CREATE TABLE menu_group (
  no serial PRIMARY KEY,
  name varchar(100)
);

-- menus of a group, ordered by idx; a menu below another is in a group held by that one
CREATE TABLE menu (
  no serial PRIMARY KEY,
  group_id int NOT NULL,
  name varchar(100),
  idx int NOT NULL DEFAULT 0
);

-- the menu that holds a menu group
CREATE TABLE menu_group_info (
  no serial PRIMARY KEY,
  menu_group_no int NOT NULL REFERENCES menu_group(no) ON DELETE CASCADE,
  assigned_menu int NOT NULL REFERENCES menu(no) ON DELETE CASCADE
);

-- grant of a menu to an access group (statics.UserType 2)
CREATE TABLE menu_access_info (
  no serial PRIMARY KEY,
  menu_no int NOT NULL REFERENCES menu(no) ON DELETE CASCADE,
  access_group_type int NOT NULL DEFAULT 2,
  access_group_no varchar(22) NOT NULL
);


-- == category ==


-- == project ==


-- == bug ==


-- == board ==


-- == businessProcess ==


-- == schedule ==


-- == option ==

-- a type names a list of options (a select box)
CREATE TABLE type (
  no varchar(22) PRIMARY KEY,
  name varchar(100) NOT NULL UNIQUE
);

-- options of a type, ordered by idx (1, 2, ... within the type)
CREATE TABLE option (
  no varchar(22) PRIMARY KEY,
  type_no varchar(22) NOT NULL REFERENCES type(no) ON DELETE CASCADE,
  name varchar(100) NOT NULL,
  value varchar(100),
  idx int NOT NULL
);


-- == system ==

-- named system parameters (NLS_DATE_FORMAT)
CREATE TABLE system_parameter (
  parameter varchar(30) PRIMARY KEY,
  value varchar(100)
);


-- == extAttr ==


-- == multiLanguage ==

