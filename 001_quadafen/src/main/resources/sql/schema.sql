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


-- == menu ==


-- == category ==


-- == project ==


-- == bug ==


-- == board ==


-- == businessProcess ==

CREATE TABLE business_process (
  no varchar(22) PRIMARY KEY,
  process_name varchar(100) NOT NULL,
  description varchar(400)
);

-- a step of a process on lane S (start), P (in progress) or E (end), in step_seq order
CREATE TABLE business_process_step (
  no varchar(22) PRIMARY KEY,
  process_no varchar(22) NOT NULL REFERENCES business_process(no) ON DELETE CASCADE,
  step_name varchar(100) NOT NULL,
  step_lane char(1) NOT NULL,
  step_seq int NOT NULL,
  description varchar(400)
);

-- a step may go on to another
CREATE TABLE business_process_step_next (
  no varchar(22) PRIMARY KEY,
  from_process_step_no varchar(22) NOT NULL REFERENCES business_process_step(no) ON DELETE CASCADE,
  to_process_step_no varchar(22) NOT NULL REFERENCES business_process_step(no) ON DELETE CASCADE,
  description varchar(400)
);

-- grants on a process (statics.UserType group type, statics.AccessType right)
CREATE TABLE business_process_access_group (
  no varchar(22) PRIMARY KEY,
  process_no varchar(22) NOT NULL REFERENCES business_process(no) ON DELETE CASCADE,
  access_group_type int NOT NULL,
  access_group_no varchar(22) NOT NULL,
  access_right int NOT NULL
);

-- roles on a process: the role is a step (role_right holds its key)
CREATE TABLE business_process_role_group (
  no varchar(22) PRIMARY KEY,
  process_no varchar(22) NOT NULL REFERENCES business_process(no) ON DELETE CASCADE,
  access_group_type int NOT NULL,
  access_group_no varchar(22) NOT NULL,
  role_right varchar(22) NOT NULL REFERENCES business_process_step(no) ON DELETE CASCADE
);

-- a business run through a process; status_no is its current status
CREATE TABLE business (
  no varchar(22) PRIMARY KEY,
  process_no varchar(22) NOT NULL REFERENCES business_process(no) ON DELETE CASCADE,
  subject varchar(200),
  user_no varchar(22),
  status_no varchar(22)
);

CREATE TABLE business_status_info (
  no varchar(22) PRIMARY KEY,
  business_no varchar(22) NOT NULL REFERENCES business(no) ON DELETE CASCADE,
  seq int NOT NULL,
  step_no varchar(22) NOT NULL,
  user_no varchar(22),
  comments varchar(4000)
);

-- a user (type 3) or group assigned in a status
CREATE TABLE business_assignee_info (
  no varchar(22) PRIMARY KEY,
  business_status_no varchar(22) NOT NULL REFERENCES business_status_info(no) ON DELETE CASCADE,
  assignee_type int NOT NULL,
  assignee_no varchar(22) NOT NULL
);

-- extended attributes of a process (step_no NULL) or of one of its steps
CREATE TABLE business_process_ext_attr (
  no varchar(22) PRIMARY KEY,
  process_no varchar(22) NOT NULL REFERENCES business_process(no) ON DELETE CASCADE,
  step_no varchar(22) REFERENCES business_process_step(no) ON DELETE CASCADE,
  ext_attr_no varchar(22) NOT NULL
);


-- == schedule ==


-- == option ==


-- == system ==


-- == extAttr ==

-- an attribute type: its data type ("date", ...) and the table its values go to
CREATE TABLE ext_attr_type (
  no varchar(22) PRIMARY KEY,
  attr_data_type varchar(20) NOT NULL,
  attr_table_name varchar(60) NOT NULL
);

-- an attribute: its name, its type and the multi-language code of its name
CREATE TABLE ext_attr (
  no varchar(22) PRIMARY KEY,
  attr_type_name varchar(100) NOT NULL,
  attr_type_no varchar(22) NOT NULL REFERENCES ext_attr_type(no),
  attr_type_code_no varchar(22)
);

-- values attached to referenced records, for types naming table ext_attr_value
-- (a "date" value is kept as the text defaultValuesConfig.defaultNlsDateFormat gives)
CREATE TABLE ext_attr_value (
  no varchar(22) PRIMARY KEY,
  attr_no varchar(22) NOT NULL REFERENCES ext_attr(no) ON DELETE CASCADE,
  reference_no varchar(22) NOT NULL,
  attr_data_value varchar(4000)
);


-- == multiLanguage ==

CREATE TABLE multi_language_lang (
  no varchar(22) PRIMARY KEY,
  multi_language_lang_code varchar(50) NOT NULL,
  multi_language_lang_description varchar(400)
);

CREATE TABLE multi_language_code (
  no varchar(22) PRIMARY KEY,
  multi_language_code varchar(100) NOT NULL,
  multi_language_code_description varchar(400)
);

-- the text of a code in a language
CREATE TABLE multi_language (
  no varchar(22) PRIMARY KEY,
  multi_language_code_no varchar(22) NOT NULL REFERENCES multi_language_code(no) ON DELETE CASCADE,
  multi_language_lang_no varchar(22) NOT NULL REFERENCES multi_language_lang(no) ON DELETE CASCADE,
  multi_language_text varchar(4000)
);

